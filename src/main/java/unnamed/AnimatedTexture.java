/*
 * Holds the raw pixel bytes of a strip of equally sized frames and copies one frame at a time into
 * a region of an existing GL texture. The constructor builds a timed frame list from properties,
 * and each upload call counts one tick, advances the sequence when the current entry's duration is
 * used up and, only then, rebinds the texture and writes the new frame.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Properties;

import org.lwjgl.opengl.GL11;

public class AnimatedTexture {
    private String key = null;
    private String text = null;
    private int id = -1;
    private int xOffset = 0;
    private int yOffset = 0;
    private int frameWidth = 0;
    private int frameHeight = 0;
    private IndexPair[] pairs = null;
    private int frameIndex = 0;
    private ByteBuffer buffer = null;

    public AnimatedTexture(String key, byte[] data, String text, int textureId, int x, int y, int width, int height, Properties props,
            int defaultDuration) {
        this.key = key;
        this.text = text;
        this.id = textureId;
        this.xOffset = x;
        this.yOffset = y;
        this.frameWidth = width;
        this.frameHeight = height;
        int bufferSize;
        // A size mismatch is only logged; construction continues and the frame count below
        // truncates, e.g. 16x16 frames take 1024 bytes, so 3100 bytes give 3 frames.
        if (data.length % (bufferSize = this.frameWidth * this.frameHeight * 4) != 0) {
            Log.log(StringDecoder.decode("YWI0YTEwMDRjZjgwZDZlZGMxNDBjN2MzNTk0NGM3OWUyOWJjSOSC") + data.length +
            StringDecoder.decode("MTM1ZjA3NmY4ZDFmMDhiZmExOWNlYjY5Njc0N2Q4OTJhSOSC") + height +
            StringDecoder.decode("NDdmMmFmYzBmNTZkNDQ2MmJmMjgwNzQ2MjQ3ZTdkNDY5OGM0NDNmOGVjY2ZlSOSC") + height);
        }
        this.buffer = GlUtil.createByteBuffer(data.length);
        // The put leaves the buffer position at its end; upload sets the position before every
        // write.
        this.buffer.put(data);
        int count = data.length / bufferSize;
        // when frames are listed explicitly, the count is the number of consecutive indexed entries
        if (props.get(StringDecoder.decode("Y2U2MWQ5Nzg0YjBmNmM2MTFkNjcwNTFkODFkZTlkNjQwNWRkZjE5MDYxNGJkSOSC")) != null) {
            // Counts consecutive indexed keys from 0 and stops at the first gap, so later entries
            // after a missing index are ignored.
            for (int i = 0; props.get(StringDecoder.decode("MGUwNDJkNjk2MmJkZDAwNzIwYWMxNmY0NzdiZWQzMWNmMmE1YTlhSOSC") + i) != null; i++) {
                count = i + 1;
            }
        }
        // Shared duration used for every entry that has no duration of its own.
        int max = MathUtil.parseInt((String) props.get(StringDecoder.decode("M2U0M2QxYWFjMjk1MmRkMTM1NWU4ZmRhMzdlODNkMjFkZGY3YWJlSOSC")), defaultDuration);
        this.pairs = new IndexPair[count];
        for (int i = 0; i < this.pairs.length; ++i) {
            // Without an explicit frame entry, entry i shows frame i of the strip.
            int frame = MathUtil.parseInt((String) props.get(StringDecoder.decode("MGUwNDJkNjk2MmJkZDAwNzIwYWMxNmY0NzdiZWQzMWNmMmE1YTlhSOSC") + i), i);
            int duration = MathUtil.parseInt((String) props.get(StringDecoder.decode("MDk1NTg4YTg4OWEzNWE3MTljMzgxODE1ODIxZDY0YzUwZWM0NzQwNDZiSOSC") + i), max);
            IndexPair c = new IndexPair(frame, duration);
            this.pairs[i] = c;
        }
    }

    /**
     * Returns true only on the call that finishes the current entry, e.g. with second at 3 every
     * third call, then resets its counter and moves on, wrapping to 0.
     */
    public boolean advanceFrame() {
        if (this.pairs.length <= 0) {
            return false;
        }
        if (this.frameIndex >= this.pairs.length) {
            this.frameIndex = 0;
        }
        IndexPair p = this.pairs[this.frameIndex];
        ++p.third;
        if (p.third < p.second) {
            return false;
        }
        p.third = 0;
        ++this.frameIndex;
        if (this.frameIndex >= this.pairs.length) {
            this.frameIndex = 0;
        }
        return true;
    }

    public int getFirst() {
        if (this.pairs.length <= 0) {
            return 0;
        }
        if (this.frameIndex >= this.pairs.length) {
            this.frameIndex = 0;
        }
        return this.pairs[this.frameIndex].first;
    }

    public int getFrameCount() {
        return this.pairs.length;
    }

    public boolean upload() {
        if (!this.advanceFrame()) {
            return false;
        }
        int bufferSize = this.frameWidth * this.frameHeight * 4;
        // Read after advancing, so this is the frame just switched to; an index past the stored
        // data, e.g. frame 5 of 3, makes the check below skip the write.
        int offset = bufferSize * this.getFirst();
        if (offset + bufferSize > this.buffer.capacity()) {
            return false;
        }
        this.buffer.position(offset);
        GlState.bindTexture(this.id);
        GL11.glTexSubImage2D(3553, 0, this.xOffset, this.yOffset, this.frameWidth, this.frameHeight, 6408, 5121, this.buffer);
        return true;
    }

    public String getKey() {
        return this.key;
    }

    public String getText() {
        return this.text;
    }

    public int getId() {
        return this.id;
    }
}

/*
 * Captures the current OpenGL frame as a PNG-style image file in a subdirectory of the given
 * directory and returns a chat-style message naming it. Pixels are read either from the bound
 * framebuffer texture or from the screen, flipped from bottom-up to top-down row order, and copied
 * into a BufferedImage. The pixel buffer and array are static and shared across calls, and grow
 * only when a larger frame needs them. Any failure is logged and reported through the returned
 * message rather than thrown.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.IntBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class ScreenshotWriter
{
    private static final Logger logger = LogManager.getLogger();
    
    
    /**
     * Sized to the largest frame seen so far, so after a smaller frame the buffer and array may
     * hold stale entries past width times height.
     */
    private static IntBuffer pixelBuffer;
    private static int[] pixels;
    private static final String __OBFID = "CL_00000656";

    /**
     * Passing a null name makes the other overload pick a timestamped file name.
     */
    public static ElementCollection saveScreenshot( File gameDirectory, int width,
            int height, EntityTracker3 target )
    {
        return saveScreenshot( gameDirectory, (String)null, width, height, target );
    }

    public static ElementCollection saveScreenshot( File gameDirectory, String screenshotName,
            int width, int height, EntityTracker3 target )
    {
        try
        {
            File screenshotDir = new File( gameDirectory, StringDecoder.decode( "YTBmMzA1YjA5MDFlYjA5ZWQyZjhhNmZkYWUwN2I0N2IwZjc1SOSC" ) );
            // The result is ignored; an existing directory is fine, and a missing one makes the
            // later write fail into the catch block.
            screenshotDir.mkdir();

            // On the texture path the width and height arguments are replaced by the framebuffer
            // size, since the whole texture is read back.
            if ( GlHelper.useTextureReadback() )
            {
                width = target.framebufferWidth;
                height = target.framebufferHeight;
            }

            int pixelCount = width * height;

            // For example, a 1920 by 1080 frame needs 2073600 ints; a later 1280 by 720 frame
            // reuses that buffer.
            if ( pixelBuffer == null || pixelBuffer.capacity() < pixelCount )
            {
                pixelBuffer = BufferUtils.createIntBuffer( pixelCount );
                pixels = new int [pixelCount];
            }

            GL11.glPixelStorei( 3333, 1 );
            GL11.glPixelStorei( 3317, 1 );
            // Resets the position to zero, so the GL read and the following get both start at the
            // first pixel.
            pixelBuffer.clear();

            if ( GlHelper.useTextureReadback() )
            {
                GlHelper.bindTexture( target.framebuffer );
                GL11.glGetTexImage( 3553, 0, 32993, 33639, pixelBuffer );
            }
            else
            {
                GL11.glReadPixels( 0, 0, width, height, 32993, 33639, pixelBuffer );
            }

            // Copies the full array length, which may exceed pixelCount; later steps read only the
            // first width times height entries.
            pixelBuffer.get( pixels );
            flipRows( pixels, width, height );
            BufferedImage image = null;
            int startRow;
            int x;

            if ( GlHelper.useTextureReadback() )
            {
                // Copy only the visible area out of the larger texture
                image = new BufferedImage( target.width, target.height, 1 );
                // The visible area sits at the bottom of the texture before flipping; for example,
                // framebufferHeight 1024 and height 768 give startRow 256, so rows 256 to 1023
                // become image rows 0 to 767.
                startRow = target.framebufferHeight - target.height;

                for ( int y = startRow; y < target.framebufferHeight; ++y )
                {
                    for ( x = 0; x < target.width; ++x )
                    {
                        // Rows are framebufferWidth wide in the array, not target.width.
                        image.setRGB( x, y - startRow, pixels[y * target.framebufferWidth + x] );
                    }
                }
            }
            else
            {
                image = new BufferedImage( width, height, 1 );
                image.setRGB( 0, 0, width, height, pixels, 0, width );
            }

            File outputFile;

            // A given name is used as is and can replace an existing file; only the timestamped
            // path avoids collisions.
            if ( screenshotName == null )
            {
                outputFile = getTimestampedFile( screenshotDir );
            }
            else
            {
                outputFile = new File( screenshotDir, screenshotName );
            }

            ImageIO.write( image, StringDecoder.decode( "MzEwYjI3M2RkNWRkZTk5MTA4ZGUzNjBiYzk3ZTdjODkwNDQ1ZTcxZDQxZTJmSOSC" ), outputFile );
            // The link shows only the file name, while clicking it opens the absolute path.
            TextComponent fileLink = new TextComponent( outputFile.getName() );
            fileLink.first().setClickEvent( new ChatStyleEvent( ClickAction.OPEN_FILE, outputFile.getAbsolutePath() ) );
            fileLink.first().setBold( Boolean.valueOf( true ) );
            return new FormattedText( StringDecoder.decode( "ZTA0YTE1N2IxYmRiMWVmMDkyN2I2NWIxYjYxODY2N2VlNDgwSOSC" ), fileLink );
        }
        catch ( Exception e )
        {
            // Any exception, from GL, the image write or the file system, ends up here, so callers
            // always get a message back.
            logger.warn( StringDecoder.decode( "NzVkODkxZTgxZjQxZDNjMDMzYzJjMWYxMDZhY2QwODNlZTVkMWE3SOSC" ), e );
            return new FormattedText( StringDecoder.decode( "YWZlYzZlZjZjNThmNDNkOTBkYzQxMmUyMzY0MDU2MmMzZTI2ZjM5SOSC" ), e.getMessage() );
        }
    }

    /** Turns the rows over: GL reads them from the bottom up, an image holds them from the top. */
    private static void flipRows( int[] pixels, int width, int height )
    {
        int[] row = new int [width];

        // Swaps row y with its mirror; with an odd height, such as 3, rows 0 and 2 swap and the
        // middle row stays put.
        for ( int y = 0; y < height / 2; ++y )
        {
            System.arraycopy( pixels, y * width, row, 0, width );
            System.arraycopy( pixels, ( height - 1 - y ) * width, pixels, y * width, width );
            System.arraycopy( row, 0, pixels, ( height - 1 - y ) * width, width );
        }
    }

    /**
     * Builds a name from the current time and adds a growing counter until no file of that name
     * exists.
     */
    private static File getTimestampedFile( File directory )
    {
        String timestamp = new SimpleDateFormat( StringDecoder.decode( "OTNjZDBkMTVjMTNjM2I4M2QwNDlhMDAzODNiNjRjMmZiY2VmSOSC" ) ).format( new Date() ).toString();
        int index = 1;

        while ( true )
        {
            File candidate = new File( directory, timestamp + ( index == 1 ? StringDecoder.decode( "OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC" ) : StringDecoder.decode( "YzkzMDFlYzNmMzFiMDZjNDUwYWQ1NWY4YjZmODc5NzM2ODU4MGQ0SOSC" ) + index ) + StringDecoder.decode( "OGJhOTZmYjI3MjNhNzllZmNkNWU3MmM1MWVlODdlY2IxYmFiSOSC" ) );

            if ( !candidate.exists() )
            {
                return candidate;
            }

            // The first try carries no counter, so the second candidate uses index 2.
            ++index;
        }
    }
}

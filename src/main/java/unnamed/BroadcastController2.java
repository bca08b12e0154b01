/*
 * Runs a bandwidth test over each server of an ingest list in turn: for every server it starts a
 * test stream, pushes randomized frames until a time limit or a stop, records a per-server rate,
 * then moves to the next server. prepare must be called once first: it swaps the stream's
 * callbacks for its own handlers, sets up video and audio parameters and allocates the frames.
 * After that, each update call drives one step of the state machine and recomputes two progress
 * fractions. Handlers installed on the stream share this object's flags, and update waits while
 * stopRequested or reconnecting is set. releaseResources frees the frames and puts the saved
 * callbacks back.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.AudioParams;
import tv.twitch.broadcast.EncodingCpuUsage;
import tv.twitch.broadcast.FrameBuffer;
import tv.twitch.broadcast.IStatCallbacks;
import tv.twitch.broadcast.IStreamCallbacks;
import tv.twitch.broadcast.IngestList;
import tv.twitch.broadcast.IngestServer;
import tv.twitch.broadcast.PixelFormat;
import tv.twitch.broadcast.RTMPState;
import tv.twitch.broadcast.StartFlags;
import tv.twitch.broadcast.Stream;
import tv.twitch.broadcast.VideoParams;

public class BroadcastController2 {
   protected Visitor3 listener = null;
   protected Stream stream = null;
   protected IngestList ingestList = null;
   protected BroadcastState state;
   protected long startTimeoutMs;
   protected long retryDelayMs;
   protected long lastSendTime;
   protected RTMPState rtmpState;
   protected VideoParams videoParams;
   protected AudioParams audioParams;
   protected long startTimeMillis;
   protected List frameBuffers;
   protected boolean connected;
   protected IStreamCallbacks savedStreamCallbacks;
   protected IStatCallbacks savedStatCallbacks;
   protected IngestServer currentServer;
   protected boolean streamStarted;
   protected boolean stopSent;
   protected int serverIndex;
   protected int frameIndex;
   protected long lastStatsTime;
   protected float averageBitrate;
   protected float currentBitrateKbps;
   protected boolean streamRunning;
   protected boolean stopRequested;
   protected boolean reconnecting;
   protected IStreamCallbacks streamListener;
   protected IStatCallbacks statListener;
   private static final String CLASS_ID = "CL_00001816";

   public void setListener(Visitor3 listener) {
      this.listener = listener;
   }

   public IngestServer getIngestServer() {
      return this.currentServer;
   }

   public int getServerIndex() {
      return this.serverIndex;
   }

   /**
    * True once the state is FINISHED, CANCELLED or FAILED, so despite its name it means the test
    * has ended; update, close and markStreamStarted do nothing then.
    */
   public boolean isActive() {
      return this.state == BroadcastState.FINISHED || this.state == BroadcastState.CANCELLED || this.state == BroadcastState.FAILED;
   }

   public float getCurrentBitrateKbps() {
      return this.currentBitrateKbps;
   }

   /** How far the current server's test is, 0 to 1 of its time limit. */
   public float getProgress() {
      // Elapsed time is measured from startTimeMillis, so with the 8000 ms limit and 2000 ms gone
      // this gives 2000 / 8000 = 0.25, capped at 1.
      return this.currentServer == null ? 0.0F : Math.min(1.0F, (float)this.getElapsedMillis() / (float)this.startTimeoutMs);
   }

   /** How many servers the test has reached so far. */
   public int getSize() {
      // Stays -1 until prepare sets it to 0.
      return this.serverIndex;
   }

   /** Stops a test that has not ended: cancelled, its resources released. */
   public void close() {
      if (!this.isActive()) {
         this.setState(BroadcastState.CANCELLED);
         this.releaseResources();
      }
   }

   public BroadcastController2(Stream stream, IngestList ingestList) {
      this.state = BroadcastState.UNINITIALIZED;
      // Each server gets this many milliseconds of frame sending before submitFrame ends its test.
      this.startTimeoutMs = 8000L;
      this.retryDelayMs = 2000L;
      this.lastSendTime = 0L;
      this.rtmpState = RTMPState.Invalid;
      this.videoParams = null;
      this.audioParams = null;
      this.startTimeMillis = 0L;
      this.frameBuffers = null;
      this.connected = false;
      this.savedStreamCallbacks = null;
      this.savedStatCallbacks = null;
      this.currentServer = null;
      this.streamStarted = false;
      this.stopSent = false;
      this.serverIndex = -1;
      this.frameIndex = 0;
      this.lastStatsTime = 0L;
      this.averageBitrate = 0.0F;
      this.currentBitrateKbps = 0.0F;
      this.streamRunning = false;
      this.stopRequested = false;
      this.reconnecting = false;
      // These handlers are built with this object so they can act on its state; prepare installs
      // them on the stream.
      this.streamListener = new StreamCallbackHandler(this);
      this.statListener = new TwitchStatListener(this);
      this.stream = stream;
      this.ingestList = ingestList;
   }

   public void prepare() {
      // Only an unprepared controller sets up, so a second call does nothing.
      if (this.state == BroadcastState.UNINITIALIZED) {
         this.serverIndex = 0;
         this.streamStarted = false;
         this.stopSent = false;
         this.streamRunning = false;
         this.stopRequested = false;
         this.reconnecting = false;
         // The stream's existing callbacks are kept so releaseResources can restore them.
         this.savedStatCallbacks = this.stream.getStatCallbacks();
         this.stream.setStatCallbacks(this.statListener);
         this.savedStreamCallbacks = this.stream.getStreamCallbacks();
         this.stream.setStreamCallbacks(this.streamListener);
         this.videoParams = new VideoParams();
         this.videoParams.targetFps = 60;
         this.videoParams.maxKbps = 3500;
         this.videoParams.outputWidth = 1280;
         this.videoParams.outputHeight = 720;
         this.videoParams.pixelFormat = PixelFormat.TTV_PF_BGRA;
         this.videoParams.encodingCpuUsage = EncodingCpuUsage.TTV_ECU_HIGH;
         this.videoParams.disableAdaptiveBitrate = true;
         this.videoParams.verticalFlip = false;
         // getDefaultParams runs after the fields are set, and the buffer size below is read
         // afterwards, so it follows any size the stream settles on.
         this.stream.getDefaultParams(this.videoParams);
         this.audioParams = new AudioParams();
         this.audioParams.audioEnabled = false;
         this.audioParams.enableMicCapture = false;
         this.audioParams.enablePlaybackCapture = false;
         this.audioParams.enablePassthroughAudio = false;
         this.frameBuffers = Lists.newArrayList();

         for(int i = 0; i < 3; ++i) {
            // Four bytes per BGRA pixel; at 1280 by 720 each buffer is 1280 * 720 * 4 = 3,686,400
            // bytes.
            FrameBuffer buffer = this.stream.allocateFrameBuffer(this.videoParams.outputWidth * this.videoParams.outputHeight * 4);
            if (!buffer.getIsValid()) {
               // A bad allocation frees the buffers already made and restores the callbacks before
               // the state is marked failed.
               this.releaseResources();
               this.setState(BroadcastState.FAILED);
               return;
            }

            this.frameBuffers.add(buffer);
            // Filling each buffer with random content gives the test frames to send.
            this.stream.randomizeFrameBuffer(buffer);
         }

         this.setState(BroadcastState.STARTING);
         this.startTimeMillis = System.currentTimeMillis();
      }

   }

   public void update() {
      // Nothing happens before prepare, after the test ends, or while a start or stop is still
      // waiting on the stream's callbacks.
      if (!this.isActive() && this.state != BroadcastState.UNINITIALIZED && !this.stopRequested && !this.reconnecting) {
         switch(BroadcastStateMapping.STATE_ORDINALS[this.state.ordinal()]) {
         case 1:
         case 2:
            if (this.currentServer != null) {
               // A server whose stop was requested early or whose connection failed gets a rate of
               // zero.
               if (this.stopSent || !this.connected) {
                  this.currentServer.bitrateKbps = 0.0F;
               }

               this.stopStream(this.currentServer);
            } else {
               this.startTimeMillis = 0L;
               this.stopSent = false;
               this.connected = true;
               // In STARTING the index stays at 0, so the first server tried is index 0; later
               // passes move one server on.
               if (this.state != BroadcastState.STARTING) {
                  ++this.serverIndex;
               }

               if (this.serverIndex < this.ingestList.getServers().length) {
                  this.currentServer = this.ingestList.getServers()[this.serverIndex];
                  this.startStream(this.currentServer);
               } else {
                  // every server has been tried
                  this.setState(BroadcastState.FINISHED);
               }
            }
            break;
         case 3:
         case 4:
            this.submitFrame(this.currentServer);
            break;
         case 5:
            this.setState(BroadcastState.CANCELLED);
         }

         // Progress is recomputed on every step, and ending states free the resources at once.
         this.updateBitrate();
         if (this.state == BroadcastState.CANCELLED || this.state == BroadcastState.FINISHED) {
            this.releaseResources();
         }

      }
   }

   public void markStreamStarted() {
      // Once set, the next submitFrame sees the flag and ends the current server's test.
      if (!this.isActive() && !this.streamStarted) {
         this.streamStarted = true;
         if (this.currentServer != null) {
            this.currentServer.bitrateKbps = 0.0F;
         }
      }

   }

   protected boolean startStream(IngestServer server) {
      this.connected = true;
      this.lastSendTime = 0L;
      this.rtmpState = RTMPState.Idle;
      this.currentServer = server;
      // The flag makes update wait; within this class only a failed start clears it, so otherwise
      // the stream's callbacks must.
      this.stopRequested = true;
      this.setState(BroadcastState.CONNECTING);
      if (ErrorCode.failed(this.stream.start(this.videoParams, this.audioParams, server, StartFlags.TTV_Start_BandwidthTest, true))) {
         this.stopRequested = false;
         this.connected = false;
         // A failed start ends this server's test at once, and the next update moves on.
         this.setState(BroadcastState.TEST_DONE);
         return false;
      } else {
         // Sets the baseline that submitFrame compares against before it updates the server's
         // rate.
         this.lastStatsTime = this.lastSendTime;
         server.bitrateKbps = 0.0F;
         this.frameIndex = 0;
         return true;
      }
   }

   protected void stopStream(IngestServer server) {
      // While a start is still pending, the stop is only recorded; submitFrame later sees stopSent
      // and ends the test.
      if (this.stopRequested) {
         this.stopSent = true;
      } else if (this.streamRunning) {
         this.reconnecting = true;
         ErrorCode code = this.stream.stop(true);
         if (ErrorCode.failed(code)) {
            // If stop fails, the stop handler is called directly with success so the state machine
            // still moves on.
            this.streamListener.stopCallback(ErrorCode.TTV_EC_SUCCESS);
            System.out.println(StringDecoder.decode("NWE4MjcyYzQzYzM1Nzg5NjAzODEzYWE2ZWQyZGMwNjc2Njg1Yzg3SOSC") + code.toString());
         }

         this.stream.pollStats();
      } else {
         // With no stream running, the stop handler is called at once.
         this.streamListener.stopCallback(ErrorCode.TTV_EC_SUCCESS);
      }

   }

   protected long getElapsedMillis() {
      return System.currentTimeMillis() - this.startTimeMillis;
   }

   protected void updateBitrate() {
      float elapsed = this.getElapsedMillis();
      switch(BroadcastStateMapping.STATE_ORDINALS[this.state.ordinal()]) {
      case 1:
      // The states mapped to these cases give 0, case 2 gives 1, and the rest give the share of
      // the time limit used, e.g. 4000 / 8000 = 0.5.
      case 3:
      case 6:
      case 7:
      case 8:
      case 9:
         this.currentBitrateKbps = 0.0F;
         break;
      case 2:
         this.currentBitrateKbps = 1.0F;
         break;
      default:
         this.currentBitrateKbps = elapsed / this.startTimeoutMs;
      }

      switch(BroadcastStateMapping.STATE_ORDINALS[this.state.ordinal()]) {
      case 7:
      case 8:
      case 9:
         this.averageBitrate = 1.0F;
         break;
      default:
         // Overall progress counts finished servers plus the current one's share: with 2 of 4
         // servers done and 0.5 of the current one, 2 / 4 + 0.5 / 4 = 0.625.
         this.averageBitrate = (float)this.serverIndex / this.ingestList.getServers().length;
         this.averageBitrate += this.currentBitrateKbps / (float)this.ingestList.getServers().length;
      }

   }

   protected boolean submitFrame(IngestServer server) {
      // The test for this server ends on a requested stop, on a started stream, or when the time
      // limit runs out.
      if (!this.stopSent && !this.streamStarted && this.getElapsedMillis() < this.startTimeoutMs) {
         if (!this.stopRequested && !this.reconnecting) {
            if (ErrorCode.failed(this.stream.submitVideoFrame((FrameBuffer)this.frameBuffers.get(this.frameIndex)))) {
               this.connected = false;
               this.setState(BroadcastState.TEST_DONE);
               return false;
            }

            // The index cycles over the buffers, 0, 1, 2, 0 with three of them.
            this.frameIndex = (this.frameIndex + 1) % this.frameBuffers.size();
            this.stream.pollStats();
            if (this.rtmpState == RTMPState.SendVideo) {
               this.setState(BroadcastState.TESTING);
               // The rate is updated only when lastSendTime has moved past the last value used,
               // and elapsed must be above zero to avoid dividing by it.
               if (this.getElapsedMillis() > 0L && this.lastSendTime > this.lastStatsTime) {
                  long elapsed = this.getElapsedMillis();
                  // For example, a lastSendTime of 500000 after 4000 ms gives 500000 * 8 / 4000 =
                  // 1000.
                  server.bitrateKbps = (float)(this.lastSendTime * 8L) / (float)elapsed;
                  this.lastStatsTime = this.lastSendTime;
               }
            }

            return true;
         } else {
            return true;
         }
      } else {
         this.setState(BroadcastState.TEST_DONE);
         return true;
      }
   }

   protected void releaseResources() {
      this.currentServer = null;
      if (this.frameBuffers != null) {
         for(int i = 0; i < this.frameBuffers.size(); ++i) {
            ((FrameBuffer)this.frameBuffers.get(i)).free();
         }

         this.frameBuffers = null;
      }

      // Callbacks are restored only if ours are still installed, so ones set by others later are
      // not overwritten.
      if (this.stream.getStatCallbacks() == this.statListener) {
         this.stream.setStatCallbacks(this.savedStatCallbacks);
         this.savedStatCallbacks = null;
      }

      if (this.stream.getStreamCallbacks() == this.streamListener) {
         this.stream.setStreamCallbacks(this.savedStreamCallbacks);
         this.savedStreamCallbacks = null;
      }

   }

   protected void setState(BroadcastState newState) {
      // Listeners hear only real changes; setting the same state again is silent.
      if (newState != this.state) {
         this.state = newState;
         if (this.listener != null) {
            this.listener.onStateChanged(this, newState);
         }
      }

   }
}

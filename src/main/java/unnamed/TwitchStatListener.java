/*
 * Receives broadcast statistic callbacks and writes the RTMP state and the sent-data value into
 * fields of the shared controller; other statistic types are ignored.
 */
package unnamed;

import tv.twitch.broadcast.IStatCallbacks;
import tv.twitch.broadcast.RTMPState;
import tv.twitch.broadcast.StatType;

class TwitchStatListener implements IStatCallbacks {
   private static final String classId = "CL_00002367";
   final BroadcastController2 controller;

   TwitchStatListener(BroadcastController2 controller) {
      this.controller = controller;
   }

   public void statCallback(StatType statType, long newValue) {
      switch(statType) {
      case TTV_ST_RTMPSTATE:
         // The long value is narrowed to int before it is looked up as an RTMPState.
         this.controller.rtmpState = RTMPState.lookupValue((int)newValue);
         break;
      case TTV_ST_RTMPDATASENT:
         this.controller.lastSendTime = newValue;
         break;
      default:
         return;
      }

   }
}

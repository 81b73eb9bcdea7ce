// Stand-in for the RongCloud RTC SDK's RCRTCVideoView, written for this project: a view that draws nothing.
package cn.rongcloud.rtc.api.stream;

import android.content.Context;
import android.view.View;

public class RCRTCVideoView extends View {

    public RCRTCVideoView(Context context) {
        super(context);
    }
}

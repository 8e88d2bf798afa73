package com.lm.pinniuqi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's JPush custom-message receiver. A pushed red packet (extras {"red_id": id}) is handed on
 * as the "updataCar" broadcast with red_id, which MainActivity opens.
 */
public class JPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        if (extras == null) {
            return;
        }
        try {
            Intent readIntent = new Intent();
            readIntent.setAction("updataCar");
            readIntent.putExtra("red_id", new JSONObject(extras).optString("red_id"));
            context.sendBroadcast(readIntent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

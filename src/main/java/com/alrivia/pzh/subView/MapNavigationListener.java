/*
 * Handles the choice made in a dialog shown by Map. Choice 0 builds an intent URI carrying Map's
 * latitude, longitude, title and content, and starts it if Map.isAppInstalled reports the target
 * map app present; otherwise it shows a toast saying that app is not installed. Any other choice
 * does nothing.
 */
package com.alrivia.pzh.subView;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.net.URISyntaxException;

final class MapNavigationListener implements DialogInterface.OnClickListener
{
    final Map map;

    MapNavigationListener(Map mapActivity) {
        this.map = mapActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            case 0:
                Intent intent ;
                try {
                    // Intent.getIntent parses the intent: URI form. A URISyntaxException from it
                    // is only printed, and nothing is launched.
                    intent = Intent.getIntent("intent://map/marker?location="+
                    		map.latitude+","+map.longitude+"&title="+
                    		map.title+"&content="+map.content+"&src=人社通(攀枝花)#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    if (Map.isAppInstalled("com.baidu.BaiduMap"))
                        map.startActivity(intent);
                    else
                        Toast.makeText(map, "你没有安装百度地图客户端", Toast.LENGTH_LONG).show();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}

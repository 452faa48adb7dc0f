/*
 * Native function that schedules a local notification from three arguments (title, content, delay
 * in seconds) and hands them to the shared PushManager, creating it first if needed.
 */
package com.dravovel;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.example.test.PushManager;

/** 
 * 创建推送 
 */  
public class AddNotificationFunction implements FREFunction {  
    @Override  
    public FREObject call(FREContext fContext, FREObject[] args) {  
        PushManager.getInstance(fContext.getActivity());
        
        String title = CoreUtil.parseToString(args[0]);
    	String content = CoreUtil.parseToString(args[1]);
    	// Seconds become milliseconds added to now, e.g. 30 gives a due time 30000 ms ahead.
    	long delayTime = CoreUtil.parseToLong(args[2]) * 1000;
    	PushManager.getInstance().AddNotification(title, content, System.currentTimeMillis() + delayTime);
        return null;  
    }  
}

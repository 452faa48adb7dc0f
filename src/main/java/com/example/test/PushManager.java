/*
 * Singleton that holds pending notifications keyed by title and posts each one once its time has
 * come. AddNotification builds a notification, stores it and starts a poster thread if none is
 * running. That thread and the public methods lock the same instance, so they share the pending
 * map and the lazily fetched NotificationManager safely. getInstance(Activity) must be called
 * before the plain getInstance, which returns null until then.
 */
package com.example.test;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PushManager {

	private PushManager(Activity context) {
		this.context = context;
	}

	private Activity context = null;
	
	private NotificationManager manager = null;
	private int nextNotificationId = 100;
	private Map<String, Notification> pushs = new HashMap<String, Notification>();
	
	
	private boolean isPosterRunning = false;
	private static PushManager _instance = null;

	public static PushManager getInstance() {
		return _instance;
	}

	/**
	 * Only the first activity passed is kept; later calls ignore their argument.
	 */
	public static PushManager getInstance(Activity context) {
		if (_instance == null) {
			_instance = new PushManager(context);
		}
		return _instance;
	}

	  
	private static Handler handler = new Handler();
	
    /*添加消息推送 后面跟应用程序要的参数*/  
	public synchronized void AddNotification (final String title,final String content,final long time) {
		
		Resources res = context.getResources();  
		// Looks up a drawable resource named icon in the app's own package for the notification's
		// icon.
		int drawId = res.getIdentifier("icon", "drawable", context.getPackageName());
		Notification baseNF = new Notification(drawId,title,time);  
		
		baseNF.tickerText = content;  
		
		baseNF.flags |= Notification.FLAG_AUTO_CANCEL;   
		  
		Intent intent = new Intent(context,context.getClass());  
		
		PendingIntent pd = PendingIntent.getActivity(context, 0, intent, 0);  
		
		
		  
		baseNF.when = time;
		
		baseNF.setLatestEventInfo(context, title, content, pd);
		
		// An equal title replaces the earlier pending entry, so only the latest of the two is
		// posted.
		pushs.put(title, baseNF);
		// Wakes a waiting poster thread, so one due sooner than the one it waits for is not late.
		notify();
		
		
		// Runs before the thread starts because the thread calls manager.notify.
		initNotification();
		 
	
		// The thread clears this flag when the map empties, so a later add starts a fresh thread.
		if(!isPosterRunning){
			isPosterRunning = true;
			// Background thread: posts due notifications, then waits until the next one is due or
			// another is added. It holds this PushManager's lock except while it waits.
			new Thread(new Runnable() {
				@Override
				public void run() { synchronized (PushManager.this) {
					Notification baseNF = null;
					long currTime = 0;
					List<String> currNames = new ArrayList<String>();
					String name = null;
					while(isPosterRunning) {
						
						 Iterator<String> names = pushs.keySet().iterator();
						 currTime = System.currentTimeMillis();
						 while(names.hasNext()){
							 name = names.next();
							 baseNF = pushs.get(name);
							 if(baseNF.when <= currTime) {
								 currNames.add(name);
								 // Ids count up from 100, so each post gets a new id and does not
								 // replace an earlier notification.
								 manager.notify(nextNotificationId++,baseNF);
							 }
						 }
						
						 // Removal waits until iteration ends, since removing through the map
						 // during key-set iteration would throw ConcurrentModificationException.
						 for(int i = 0; i < currNames.size(); i++) {
							 pushs.remove(currNames.get(i));
						 }
						 currNames.clear();
						 
						 if(pushs.size() > 0) {
							 names = pushs.keySet().iterator();
							 long waitTime = 0;
							 while(names.hasNext()){
								 baseNF = pushs.get(names.next());
								 // A waitTime of 0 means none chosen yet; every remaining entry is
								 // due after currTime, so the minimum is positive. For example,
								 // entries due in 5000 and 2000 ms give 2000.
								 if(baseNF.when - currTime < waitTime || waitTime == 0) {
									 waitTime = baseNF.when - currTime;
								 }
							 }
							 
							 try {
								PushManager.this.wait(waitTime);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						 }else{
							 // An empty map ends the loop and the thread exits.
							 isPosterRunning = false;
						 }
						
					}
				}}
			}).start();
		}
		
	}
	
	/*取消应用程序的推送消息*/
	public synchronized void ClearNotification() {
		// Fetches the manager here too, so clearing works even before anything was added.
		initNotification();
		pushs.clear();
		manager.cancelAll();
	}
	
	private void initNotification() {
		if(manager == null){
			manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			log("init");
		}else{
			log("init yet");
		}
	}
	
	/**
	 * Writes each message three times at error level.
	 */
	public void log(String log) {
		for(int i=0;i<3;i++){
			
			Log.e("1111111111111111111111111", log);
		}
	}
	
}

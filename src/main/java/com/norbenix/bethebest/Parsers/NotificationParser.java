/*
 * Converts each object in a response's "records" array into a Notification holding its id, message
 * and timestamp, all as strings. If any record lacks one of these keys, getString throws and the
 * method returns null.
 */
package com.norbenix.bethebest.Parsers;

import com.norbenix.bethebest.model.Notification;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationParser {
	public static List<Notification> parseNotificationRecords(JSONObject content) {
		List<Notification> list = null;
		try {
			JSONArray ar = content.getJSONArray("records"); //records
			list = new ArrayList<Notification>();
			for (int i=0; i<ar.length(); i++) {
				JSONObject jobj = ar.getJSONObject(i);
				Notification nobj = new Notification();
				nobj.setId(jobj.getString("id")); 
				
				nobj.setMessage(jobj.getString(ParserConstants.notification_Message));
				// The timestamp is kept as the raw string, without being parsed.
				nobj.setTimeStamp(jobj.getString(ParserConstants.notification_TimeStamp));
				
				list.add(nobj);
			}
		} catch(JSONException e) {
			// A partial list is never returned.
			e.printStackTrace();
			list = null;
		}
		return list;
	}
}

package com.norbenix.bethebest.GCM;

public interface ApplicationConstants {

	/**
	 * Records endpoint for object_29, used as the app server URL.
	 */
	public static final String APP_SERVER_URL = "https://api.knackhq.com/v1/objects/object_29/records";

	// Google project id
	public static final String GOOGLE_PROJ_ID = "YOUR_GOOGLE_PROJECT_ID";

	/**
	 * Key of the message text in the GCM extras.
	 */
	public static final String MSG_KEY = "m";
}

/*
 * Holds the JSON keys that the parsers use to read record fields. Top-level keys are generic field
 * names, keys ending in "_raw" name nested objects, and short keys such as "url" or "date" are
 * read inside those objects. The fields are static, non-final and package-private, so only classes
 * in this package can read or reassign them.
 */
package com.norbenix.bethebest.Parsers;

public class ParserConstants {
	//exhibitors
	static String exhibitor_id = "id";
	/**
	 * These are top-level exhibitor keys read directly with getString.
	 */
	static String exhibitor_Name = "field_206"; 
	static String exhibitor_Company_Name= "field_212";
	/**
	 * Each "_raw" key names a nested object, and the short key on the line after it is looked up
	 * inside that object.
	 */
	static String exhibitor_Email_Raw_Object = "field_207_raw";
	static String exhibitor_Account_Status = "field_209";
	static String exhibitor_Email = "email";
	static String exhibitor_Image_Info_Object = "field_213_raw";
	static String exhibitor_Thumb_Image = "thumb_url";
	static String exhibitor_Normal_Image = "url";
	static String exhibitor_Phone_Raw_Object = "field_218_raw";
	static String exhibitor_Phone = "formatted";
	static String exhibitor_About_Sponser = "field_220";
	static String exhibitor_Facebook_Raw_Object = "field_224_raw";
	/**
	 * The Facebook, web link and Twitter entries all use "url", but each is read from its own raw
	 * object, so they do not clash.
	 */
	static String exhibitor_Facebook = "url";
	static String exhibitor_Web_Link_Object = "field_222_raw";
	static String exhibitor_Company_Web_Link = "url";
		static String exhibitor_Twitter_Object = "field_223_raw";
		static String exhibitor_Twitter_Link = "url";
	static String exhibitor_SloganOrHeadline = "field_221";
	static String exhibitor_Booth_Location = "field_435";
	static String exhibitor_Special_Count = "field_443";
	
	
	
	
	/**
	 * These are event keys; the header date key without "_raw" is read as text, and the event
	 * parsers also read its "_raw" form directly.
	 */
	static String event_Talk_Description = "field_199";
	static String event_Type_Of_Event = "field_59";
	static String event_Topic = "field_51";
	static String event_Description = "field_94";
	static String event_Date_ShowIn_Detail = "field_132";
	static String event_Date_ShowIn_Header = "field_53";
	static String event_speaker_One = "field_60";
	static String event_speaker_Two = "field_62";
	/**
	 * This object's inner "date" entry supplies the date string used for filtering.
	 */
	static String event_Date_Object = "field_132_raw";
	static String event_Date = "date";
	/**
	 * A linked-speaker key holding either an empty string or an array whose first element's id is
	 * taken.
	 */
	static String event_Speaker_ID_Object = "field_60_raw";
	static String event_Speaker_ID_ObjectTwo = "field_62_raw";
	
	static String event_Location = "field_95";
	static String event_Event_Tags = "field_426";
	
	/**
	 * Speaker keys; the type and presenting-year fields are matched by substring in the speaker
	 * parser.
	 */
	static String speaker_Speaker_Name  = "field_54";
	static String speaker_Organization = "field_121";
	static String speaker_Title = "field_106"; 
	static String speaker_Bio = "field_58";
	static String speaker_Type_Of_Speaker = "field_89";
	static String speaker_Facebook = "field_104";
	static String speaker_Linked = "field_103";
	static String speaker_Twitter = "field_105";
	static String speaker_Web_Link = "field_93";
	static String speaker_Phone = "field_91";
	static String speaker_Email = "field_90";
	/**
	 * The nested image object supplies the thumbnail and full URLs through the two keys that
	 * follow.
	 */
	static String speaker_Image_Object = "field_88_raw";
	static String speaker_Image_Thumb = "thumb_url";
	static String speaker_Image_Url = "url";
	static String speaker_Sort_Order = "field_200";
	static String speaker_year_presenting = "field_581";
	/**
	 * Notification keys; the parser reads only the message and timestamp.
	 */
	static String notification_Title = "field_370"; 
	static String notification_Message = "field_371";
	static String notification_TimeStamp = "field_372";
}

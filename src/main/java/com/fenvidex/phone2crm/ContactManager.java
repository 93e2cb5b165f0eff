/*
 * Looks up phone numbers in the device contacts, keeps an in-memory cache of the results with a
 * work/private status, and writes new contacts. A lookup checks the cache list first. On a miss it
 * queries the contacts provider by number and reads a custom data row whose marker value
 * classifies the number. The result is cached either synchronously or from a background task whose
 * completion step runs on the main thread. addNewContact writes that same custom row, so a lookup
 * can read back the status it stores. A separate pair of methods hides a call log notification
 * after five minutes.
 */
package com.fenvidex.phone2crm;

import android.app.NotificationManager;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.ContactsContract.RawContacts;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.fenvidex.phone2crm.structure.ContactInfo;
import com.fenvidex.phone2crm.tools.ErrorLog;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * Extending ContextWrapper gives the class direct access to the content resolver and system
 * services of the context passed in.
 */
public class ContactManager  extends ContextWrapper{
	private static final String LOG_TAG = "ContactManager";
	/**
	 * Mime type of the custom data row; addNewContact writes this value and
	 * getContactInfoFromContactsByNumber queries it, so changing it makes existing tagged contacts
	 * read as untagged.
	 */
	String CUSTOM_MIME_TYPE = "vnd.com.google.cursor.item/contact_user_defined_field";
	
	public static final int NUMBER_DIRECTION_OUTGOING = 0;
	public static final int NUMBER_DIRECTION_INCOMING = 1;

	/**
	 * Status values stored in each cached entry; unknown means no matching tag row with a
	 * recognized marker was found for the number.
	 */
	public static final int NUMBER_STATUS_UNKNOWN = -1;
	public static final int NUMBER_STATUS_PRIVATE = 0;
	public static final int NUMBER_STATUS_WORK = 1;
		
	private NotificationManager notificationManager = null;
	private static final int CALLS_NOTIFICATION_MSG_ID = 3;
	private long lastNotificationShow = 0;
	private boolean bIsNotificationShowed = false;	

	/**
	 * Entries are matched by comparePhoneNumbers rather than string equality, and addToCache keeps
	 * at most one entry per number under that comparison.
	 */
	private ArrayList<ContactInfo> contactInfoArray = new ArrayList<ContactInfo>();
	
	public ContactManager(Context base) {
		super(base);
        notificationManager =
        		(NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
	}
	
	/**
	 * A zero time stamp empties the cache; any other value removes only entries older than it.
	 * Example: with entries stamped 1000 and 3000, clearCache(2000) removes the first and keeps
	 * the second, and an entry stamped exactly 2000 would also stay.
	 */
	public void clearCache(long timeStamp)
	{
		Log.d(LOG_TAG, "ClearCache; time = " + timeStamp, 9);
		if(timeStamp == 0)
		{
			contactInfoArray.clear();
		}
		else if(contactInfoArray != null && contactInfoArray.size() > 0)
		{
			try
			{
				// Removal goes through the iterator because removing from the list inside a
				// for-each loop would throw a ConcurrentModificationException.
				Iterator<ContactInfo> iterator = contactInfoArray.iterator();
				while(iterator.hasNext()) 
				{
					if(iterator.next().timeStamp < timeStamp)
					{
						iterator.remove();	
					}
				}
			}
			catch(Exception e)
			{
				Log.e(LOG_TAG, "ClearCache; E: "+ e.getMessage(), 1);
			}
		}
	}
	
	public void addToCacheInBackgroundTask(String number)
	{
		Log.i(LOG_TAG, "AddToCacheInBackgroundTask [start]", 8);
		Log.i(LOG_TAG, "AddToCacheInBackgroundTask; isExistPhoneNumberInCache(number) = " + isExistPhoneNumberInCache(number), 10);
		// The check only sees finished lookups, so two calls for the same number before the first
		// task completes both start tasks; addToCache then still keeps a single entry.
		if(!isExistPhoneNumberInCache(number))
		{
			new UpdateContactInfoTask().execute(number);	
			Log.i(LOG_TAG, "AddToCacheInBackgroundTask : start task, number - " + number, 9);			
		}		
	}

	/**
	 * Runs the provider query off the calling thread and holds the result in a field, so that
	 * onPostExecute, which AsyncTask runs on the main thread, adds it to the cache there.
	 */
	class UpdateContactInfoTask extends AsyncTask<String, Void, Void> {
		ContactInfo contactInfo;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			contactInfo = null;
		}

		@Override
		protected Void doInBackground(String... numbers)
		{
			try
			{
				ErrorLog.clear();
				String number = numbers[0];
				// If this throws, contactInfo stays null and onPostExecute caches nothing.
				contactInfo = getContactInfoFromContactsByNumber(number);			
			}
			catch(Exception e)
			{
				Log.e(LOG_TAG,"doInBackground E: "+ e.getMessage());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if(contactInfo != null)
				addToCache(contactInfo);
		}
	}

	/**
	 * Synchronous path: cache first, then the contacts provider on the calling thread; a null
	 * result, which comes from an empty number after normalization, is returned without caching.
	 */
	public ContactInfo getContactInfoByNumber(String number)
	{
		ContactInfo info = getContactInfoFromCacheByNumber(number);
		if(info == null)
		{
			info = getContactInfoFromContactsByNumber(number);
			if(info != null)
			{
				addToCache(info);
			}
		}
		return info;
	}
	
	public ContactInfo getContactInfoFromCacheByNumber(String number) {
		ContactInfo info = null;		
		if(contactInfoArray != null)
		{
			try
			{
				for(ContactInfo c : contactInfoArray)
				{
					// The first match wins; the lenient comparison lets differently formatted
					// forms of one number hit the same entry.
					if (comparePhoneNumbers(number, c.number))
					{
						info = c;
						break;
					}
				}
			}
			catch(Exception e)
			{
				Log.e(LOG_TAG,"getContactInfoByNumberFromCache E: " + e.getMessage());
			}
		}
		return info;		
	}

	
	public boolean isExistPhoneNumberInCache(String number) 
	{
		boolean res = getContactInfoFromCacheByNumber(number) != null;
		return res;
	}
	
	/**
	 * Only the status of the first matching entry changes; its name and number label stay as first
	 * cached.
	 */
	public void updateContactInfoByNumberInCache(String number, int status) 
	{
		if(contactInfoArray != null)
		{
			try
			{
				for(ContactInfo c : contactInfoArray)
				{
					if (comparePhoneNumbers(number, c.number))
					{
						c.status = status;
						break;
					}
				}
			}
			catch(Exception e)
			{
				Log.e(LOG_TAG,"updateContactInfoByNumberInCache E: " + e.getMessage());
			}
		}		
	}


	private void addToCache(ContactInfo contactInfo) 
	{
		if(contactInfo != null && contactInfoArray != null)
		{
			// A number already cached keeps its original entry; only a known status from the new
			// lookup replaces the old one, so an unknown result never erases a status found
			// earlier.
			if(!isExistPhoneNumberInCache(contactInfo.number))
			{
				contactInfoArray.add(contactInfo);	
			}
			else if(contactInfo.status != NUMBER_STATUS_UNKNOWN)
			{
				updateContactInfoByNumberInCache(contactInfo.number, contactInfo.status);
			}
		}	
	}
	
	/**
	 * Returns null only when the normalized number is empty; otherwise it returns an entry, with
	 * unknown status when no tag row matched or a query failed.
	 */
	private ContactInfo getContactInfoFromContactsByNumber(String number)
	{
        Log.d(LOG_TAG,"getContactInfoFromContactsByNumber number: "+ number);
		number = Utils.normalizePhoneNumber(number);
		if(TextUtils.isEmpty(number)) return null;
		long timeStamp  = (new Date()).getTime();
		ContactInfo contactInfo = new ContactInfo();
		int id = 0;
        String name = "";
        // The label starts as the normalized input and is replaced by any longer number stored in
        // contacts; for example, an input of length 10 and a stored form of length 15 yields the
        // stored form.
        String numberLabel = number;
        Uri fUri = ContactsContract.PhoneLookup.CONTENT_FILTER_URI;
        Uri fCurUri = Uri.withAppendedPath(fUri, Uri.encode(number));       
        String[] projection = new String[]{ContactsContract.PhoneLookup._ID,
                ContactsContract.PhoneLookup.NUMBER,
                ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup.TYPE};

        // Sorting by _ID puts all rows of one contact next to each other, which the duplicate
        // check below relies on.
        Cursor cur = getContentResolver().query(fCurUri,projection, null, null, ContactsContract.PhoneLookup._ID + " asc");
        try
        {
            Log.hd("ContactManager","getContactInfoFromContactsByNumber cur.getCount: "+ cur.getCount());
            while (cur.moveToNext()) 
            {
            	// skip further rows of the same contact
            	int temp = cur.getInt(cur.getColumnIndex(ContactsContract.PhoneLookup._ID));            	
            	
            	// id starts at 0, so the first row is always processed.
            	if (id == temp) continue;
            	id = temp;
            	// name is overwritten for each new contact, so in the fallback result it is the
            	// name of the last contact examined.
            	name = cur.getString(cur.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            	
            	// keep the longest number seen
            	if (cur.getString(cur.getColumnIndex(ContactsContract.PhoneLookup.NUMBER)).length() > numberLabel.length())
            		numberLabel = cur.getString(cur.getColumnIndex(ContactsContract.PhoneLookup.NUMBER));
            	
                // Reads this contact's custom rows as written by addNewContact: data1 holds the
                // status marker, data2 the number it applies to, and data3 the fixed tag that the
                // query filters on.
                Cursor tagCursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI, 
                        null, 
                        ContactsContract.Data.CONTACT_ID + " = ? and "+ ContactsContract.Data.MIMETYPE + " = ? and "+ "data3" + " = ?", 
                        new String[]{id +"", CUSTOM_MIME_TYPE,"CallTracker"},
                        null);
                
                boolean findCustom = false;
                int status = NUMBER_STATUS_UNKNOWN;
                while(tagCursor.moveToNext())
                {
                	String taggedNumber = tagCursor.getString(tagCursor.getColumnIndex("data2"));
                	String customValue = tagCursor.getString(tagCursor.getColumnIndex("data1"));
                	// A tag row counts only for the number it names, so a contact with several
                	// numbers can classify each one differently.
                	if (comparePhoneNumbers(number, taggedNumber))
                	{
                		if (!TextUtils.isEmpty(customValue))
                		{
                			if (customValue.equals("phone2crm.private"))
                				status = NUMBER_STATUS_PRIVATE;
                			else if (customValue.equals("phone2crm.work"))
                				status = NUMBER_STATUS_WORK;
                		}
                		// A matching row with an empty or unrecognized marker leaves status
                		// unknown, and the scan continues with the next row.
                		findCustom = status != NUMBER_STATUS_UNKNOWN;
                	}
                	if (findCustom) break;            	
                }
                tagCursor.close();
                // The first contact with a recognized tag ends the search; later contacts in the
                // lookup are not examined.
                if (findCustom)
                {
                    contactInfo.Set(status, numberLabel, name, "",  -1, 0);        	
                	return contactInfo; 
                }            	            	
            }
		}
		catch(Exception e)
		{
			Log.e(LOG_TAG,"getContactInfoFromContactsByNumber E: " + e.getMessage());
		}
        finally
        {
            if (cur!=null)
            {
            	cur.close();                
            }
        }            		
		// Reached when no contact had a tag, the lookup was empty, or an exception stopped the
		// loop; name and numberLabel keep whatever was gathered up to that point.
		contactInfo.Set(NUMBER_STATUS_UNKNOWN, numberLabel, name, "", -1, 0);
		return contactInfo;
	}
	
	/**
	 * PhoneNumberUtils.compare tolerates formatting differences, so both cache matching and tag
	 * matching accept different written forms of one number.
	 */
	public boolean comparePhoneNumbers(String num1, String num2) {
		boolean bResult = PhoneNumberUtils.compare(num1, num2);
		return bResult;
	}
	
	public void HideLogNotification()
	{
		notificationManager.cancel(CALLS_NOTIFICATION_MSG_ID);
		bIsNotificationShowed = false;
	}
	
	/**
	 * Hides the notification once it is at least 5 * 60 * 1000 = 300000 ms old. Example: shown at
	 * 1000000, a check at 1300000 gives 1000000 <= 1000000 and hides it, while a check at 1299999
	 * keeps it.
	 */
	public void CheckLogNotification()
	{
		if (bIsNotificationShowed)
		{
			if (lastNotificationShow <= System.currentTimeMillis() - 5 * 60 * 1000)
			{
				HideLogNotification();
			}
		}
	}
	
	/**
	 * Unlike the other lookups, the number is not normalized first; any matching row gives true.
	 */
	public boolean contactExists(String number) {
        /// number is the phone number
        Uri lookupUri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI,
                  Uri.encode(number));
        String[] mPhoneNumberProjection = { PhoneLookup._ID, PhoneLookup.NUMBER, PhoneLookup.DISPLAY_NAME };
        Cursor cur = getContentResolver().query(lookupUri,mPhoneNumberProjection, null, null, null);
        try {
            if (cur.moveToFirst()) {
            	return true;
            }
        } finally {
            if (cur != null)
                cur.close();
        }
        return false;
    }
	
	// fetches rawContactId for first entry in ContactsContract.Data with a given PHONE_NUMBER value (no phone formating check yet)
	private int getRawContactIdForNumber(String phoneNumber) {
		// Works in two steps: PhoneLookup gives the aggregate contact id of the first matching
		// row, then that contact's Phone rows give a raw contact id. A result of 0 means no
		// contact was found or no row had a positive raw id.
		String number = Utils.normalizePhoneNumber(phoneNumber);
		Log.d(LOG_TAG,"getRawContactIdForNumber; number new: "+ number);
		int rawContactId = 0, contactId = 0;
		phoneNumber = number;
		Uri fUri = ContactsContract.PhoneLookup.CONTENT_FILTER_URI;
        Uri fCurUri = Uri.withAppendedPath(fUri, Uri.encode(phoneNumber));

        String[] projection = new String[]{ContactsContract.PhoneLookup._ID,
                ContactsContract.PhoneLookup.NUMBER,
                ContactsContract.PhoneLookup.DISPLAY_NAME};

        Cursor cur = getContentResolver().query(fCurUri,projection, null, null, null);
        try
        {
        	Log.d(LOG_TAG,"getRawContactIdForNumber cur.getCount: "+ cur.getCount());
        	if (cur.moveToFirst()) {
	        	contactId = cur.getInt(cur.getColumnIndex(ContactsContract.PhoneLookup._ID));
	        }
        }
        finally
        {
        	if (cur!=null)
	        	cur.close();	        
        }
        
        if (contactId>0) {
        	// need to fetch raw_contact_id for each ContactsContract.CommonDataKinds.Phone with this CONTACT_ID

	        cur = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, 
	        	ContactsContract.CommonDataKinds.Phone.CONTACT_ID+" = "+contactId, null, null);

			// Each row's number is read but not compared, so the result is the raw contact of the
			// first phone row of that contact with a positive id, whatever number it holds.
			while (cur.moveToNext()) {
				// we use the first rawContactId
				String curPhoneNumber = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				int curRawContactId = cur.getInt(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID));
				if (curRawContactId > 0) {
					rawContactId = curRawContactId;
					break;
				}
			}
			cur.close();
		}
		return rawContactId;
	}
	
	/**
	 * Builds one batch of provider inserts: a raw contact first, then one data row per non-empty
	 * argument, each linked to that raw contact. A failure is logged and not reported to the
	 * caller.
	 */
	public void addNewContact(String accountName, String name, String company, String title, String workPhone, String privatePhone, String mobilePhone, String workEmail, String personalEmail, String skype, String forwarding)
	{
        ArrayList <ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();

		// This insert must stay at index 0, because every data row below takes its raw contact id
		// by back reference to the result of operation 0. Disabling aggregation keeps the new raw
		// contact from being merged with existing contacts.
		ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
				.withValue(RawContacts.ACCOUNT_TYPE, null) // null account type saves the contact locally
    		 .withValue(RawContacts.ACCOUNT_NAME, accountName)  // <==== ACCOUNT
            .withValue(RawContacts.AGGREGATION_MODE, RawContacts.AGGREGATION_MODE_DISABLED);
                operationList.add(builder.build());
		
            if (!TextUtils.isEmpty(name))
            {
            operationList.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
        		.withValueBackReference(StructuredName.RAW_CONTACT_ID, 0)
        		.withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
        		.withValue(StructuredName.DISPLAY_NAME, name) // <==== NAME
            .build());
            }

            if (!TextUtils.isEmpty(company))
            {
    		operationList.add(ContentProviderOperation.
            		newInsert(Data.CONTENT_URI)
            		.withValueBackReference(Organization.RAW_CONTACT_ID, 0)
            		.withValue(Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE)
            		.withValue(Organization.COMPANY, company)
            		.build());
            }

            if (!TextUtils.isEmpty(title))
            {
    		operationList.add(ContentProviderOperation.
            		newInsert(ContactsContract.Data.CONTENT_URI)
            		.withValueBackReference(Organization.RAW_CONTACT_ID, 0)
            		.withValue(ContactsContract.Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE)
            		.withValue(Organization.TITLE, title) // <==== ORG
            		.withValue(Organization.TYPE, Organization.TYPE_WORK)
            		.build());
            }
            
            // the phone type follows the work/private status given for the number
            int phoneType = Phone.TYPE_WORK;
            // privatePhone carries the status marker here, not a number. If it is empty the type
            // is mobile; the private marker gives home; the work marker keeps work; any other
            // non-empty value gives mobile.
            if (!TextUtils.isEmpty(workPhone))
            {            	
            	if (!TextUtils.isEmpty(privatePhone))
            	{
            		if (privatePhone.equals("phone2crm.private"))
            			phoneType = Phone.TYPE_HOME;
            		else if (!privatePhone.equals("phone2crm.work"))
            			phoneType = Phone.TYPE_MOBILE;
            	}
            	else
            	{
            		phoneType = Phone.TYPE_MOBILE;
            	}
        		operationList.add(ContentProviderOperation.
                		newInsert(ContactsContract.Data.CONTENT_URI)
                		.withValueBackReference(Phone.RAW_CONTACT_ID, 0)
                		.withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                		.withValue(Phone.NUMBER, workPhone)
                		.withValue(Phone.TYPE, phoneType)                		
                		.build());
            }
            
            // call tracker meta data: whether the number is work or private
            if (!TextUtils.isEmpty(privatePhone))
            {
                // Written only when a marker is given. This is the row
                // getContactInfoFromContactsByNumber reads back, with data1 holding the marker and
                // data2 the work number it classifies.
                operationList.add(ContentProviderOperation.
               		 newInsert(ContactsContract.Data.CONTENT_URI)
                       .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)        
                       .withValue(ContactsContract.Data.MIMETYPE, CUSTOM_MIME_TYPE)
                       .withValue(ContactsContract.Data.DATA1, privatePhone)
                       .withValue(ContactsContract.Data.DATA2, workPhone)
                       .withValue("data3", "CallTracker")
                       .build());            	
            }

            if (!TextUtils.isEmpty(mobilePhone))
            {
        		operationList.add(ContentProviderOperation.
                		newInsert(ContactsContract.Data.CONTENT_URI)
                		.withValueBackReference(Phone.RAW_CONTACT_ID, 0)
                		.withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                		.withValue(Phone.NUMBER, mobilePhone)
                		.withValue(Phone.TYPE, Phone.TYPE_MOBILE)
                		.build());
            }

            if (!TextUtils.isEmpty(workEmail))
            {
    		operationList.add(ContentProviderOperation.
            		newInsert(ContactsContract.Data.CONTENT_URI)
            		.withValueBackReference(Email.RAW_CONTACT_ID, 0)
            		.withValue(ContactsContract.Data.MIMETYPE, Email.CONTENT_ITEM_TYPE)
            		.withValue(Email.DATA, workEmail)
            		.withValue(Email.TYPE, Email.TYPE_WORK)
            		.build());
            }

            if (!TextUtils.isEmpty(personalEmail))
            {
    		operationList.add(ContentProviderOperation.
            		newInsert(ContactsContract.Data.CONTENT_URI)
            		.withValueBackReference(Email.RAW_CONTACT_ID, 0)
            		.withValue(ContactsContract.Data.MIMETYPE, Email.CONTENT_ITEM_TYPE)
            		.withValue(Email.DATA, personalEmail)
            		.withValue(Email.TYPE, Email.TYPE_HOME)
            		.build());
            }

            // The value is stored as a work-type website row.
            if (!TextUtils.isEmpty(skype))
            {
        	operationList.add(ContentProviderOperation.
            		newInsert(ContactsContract.Data.CONTENT_URI)
            		.withValueBackReference(Website.RAW_CONTACT_ID, 0)
            		.withValue(ContactsContract.Data.MIMETYPE, Website.CONTENT_ITEM_TYPE)
            		.withValue(Website.URL, skype)
            		.withValue(Website.TYPE, Website.TYPE_WORK)
            		.build());
            }

            // The value is stored as an instant messaging row with a fixed protocol constant.
            if (!TextUtils.isEmpty(forwarding))
            {
    		operationList.add(ContentProviderOperation.
            		newInsert(ContactsContract.Data.CONTENT_URI)
            		.withValueBackReference(Im.RAW_CONTACT_ID, 0)
            		.withValue(ContactsContract.Data.MIMETYPE, Im.CONTENT_ITEM_TYPE)
            		.withValue(Im.DATA, forwarding)
            		.withValue(Im.PROTOCOL, Im.PROTOCOL_QQ)
            		.build());
            }

		// Operations run in list order, so the raw contact insert completes before the data rows
		// that refer back to it.
		try {
			getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationList);
        	} catch (Exception e){
			Log.e(LOG_TAG,"addContact E: "+ e.getMessage());
        	}
	}
 }

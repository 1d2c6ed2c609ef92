/*
 * Loads every phone entry from the device contacts provider on a background thread and attaches
 * the stored photo for that entry's raw contact. It also gives each entry a random default-avatar
 * index, then sorts the list and hands it to the AsyncResponse callback on the main thread. The
 * constructor's Context supplies the ContentResolver for the phone query and for each per-row
 * photo query, so one extra provider query runs for every phone row. getPhoto is a separate lookup
 * keyed by contact id.
 */
package com.quamemex.fq.helper.contactslist;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The String arguments given to execute are ignored; the result is the sorted contact list built
 * in doInBackground.
 */
public class ContactsAsyncTask extends AsyncTask <String, Void, ArrayList<ShareContactsBean>> {

    private Context context;
    private AsyncResponse asyncResponse;

    /**
     * Implemented by the caller; the success method receives the list that doInBackground returns.
     */
    public interface AsyncResponse {
        void onGetContactsSuccess(ArrayList<ShareContactsBean> bean);

        void onGetContactsFailed();
    }


    public ContactsAsyncTask(Context context, AsyncResponse asyncResponse) {
        this.context = context;
        this.asyncResponse = asyncResponse;
    }

    @Override
    protected ArrayList<ShareContactsBean> doInBackground(String... strings) {
        // One bean is added per phone row, so a contact with two numbers appears twice, once for
        // each number.
        ArrayList<ShareContactsBean> contacts = new ArrayList<>();
        // 读取所有联系人的号码、姓名和 raw_contact_id
        ContentResolver cr = context.getContentResolver();
        // The order of these columns matters: getString(0), (1) and (2) below read the number, the
        // display name and the raw contact id in this order.
        String[] columns = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID
        };
        Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, null, null, null);
        if (phones != null) {
            while (phones.moveToNext()) {
                // Only spaces and hyphens are removed, so "138 1234-5678" becomes "13812345678",
                // while characters such as "+" or parentheses are kept.
                String phoneNumber = phones.getString(0).replace(" ", "").replace("-", "");
                String phoneName = phones.getString(1);// 姓名
                String contactId = phones.getString(2);
                String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String rawContactId = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID));
                // 读取头像信息
                Bitmap photo = getContactPhoto(context, rawContactId);
                // 随机选择 1~7 号默认头像背景
                int headBg = (int) (Math.random() * 7 + 1);
                // Math.random() lies in [0, 1), so headBg is always 1 to 7; for example 0.99 gives
                // 7.93, which the int cast truncates to 7, and the list adapter maps each value to
                // a background drawable.
                ShareContactsBean contact = new ShareContactsBean(name, phoneNumber, photo, headBg);
                contacts.add(contact);
            }
            // If the query returned null, no rows are read and an empty list is still sorted and
            // returned.
            phones.close();

        }
        // The order comes entirely from ShareContactsBean.compareTo.
        Collections.sort(contacts, new Comparator<ShareContactsBean>() {
            @Override
            public int compare(ShareContactsBean o1, ShareContactsBean o2) {
                return o1.compareTo(o2);
            }
        });
        return contacts;
    }


    @Override
    protected void onPostExecute(ArrayList<ShareContactsBean> bean) {
        // This runs on the main thread, and the success callback fires even when the list is
        // empty.
        asyncResponse.onGetContactsSuccess(bean);
        super.onPostExecute(bean);
    }

    /**
     * 按 contact_id 读取联系人头像，返回图片格式为Bitmap
     */
    public static Bitmap getPhoto(ContentResolver resolver, String contactId) {
        // The contact id is bound to the "?" placeholder, and the MIMETYPE clause keeps only photo
        // data rows.
        Cursor cursor = resolver
                .query(ContactsContract.Data.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Photo.PHOTO},
                        ContactsContract.Data.CONTACT_ID
                                + "=?"
                                + " AND "
                                + ContactsContract.Data.MIMETYPE
                                + "='"
                                + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
                                + "'", new String[]{String.valueOf(contactId)}, null);

        Bitmap bitmap = null;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // Only the first matching row is used if several photo rows exist.
                cursor.moveToFirst();
                byte[] data = cursor.getBlob(cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO));

                if (data != null) {
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                }
            }
            cursor.close();
        }
        // Null when the cursor is null, no row matches, the blob is null, or BitmapFactory cannot
        // decode the bytes.
        return bitmap;
    }

    // 按 raw_contact_id 读取联系人头像
    private static Bitmap getContactPhoto(Context context, String contactId) {
        // 得到ContentResolver对象
        ContentResolver cr = context.getContentResolver();
        // Starting from an empty array means the length check below yields null when no photo row
        // is found.
        byte[] photoBytes = new byte[0];
        Uri uri = Uri.parse("content://com.android.contacts/data");
        String selection = ContactsContract.Data.RAW_CONTACT_ID + " = " + contactId + " AND " + ContactsContract.Data.MIMETYPE + " ='" + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'";
        // A null projection returns all columns, so PHOTO is located by name through
        // getColumnIndex.
        Cursor cur = cr.query(uri, null, selection, null, null);
        if (cur.moveToFirst()) {
            photoBytes = cur.getBlob(cur
                    .getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO));
        }
        cur.close();
        // Both a null blob and the untouched empty array lead to a null result, which the adapter
        // treats as "no photo".
        if (photoBytes != null && photoBytes.length != 0) {
            return BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
        }
        return null;
    }
}

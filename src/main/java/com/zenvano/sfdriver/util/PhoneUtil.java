/*
 * Reads the device's phone contacts into a list of name and number pairs. An empty list comes back
 * when the context is null, when READ_CONTACTS is not granted on API 23 and up, when the query
 * returns null or when either column is missing. Names and numbers are trimmed, and rows where
 * either is blank are skipped. Any exception stops reading and returns what was collected so far.
 */
package com.zenvano.sfdriver.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;

import com.zenvano.sfdriver.beans.model.ContactsBean;

import java.util.ArrayList;
import java.util.List;

public class PhoneUtil {

    public static List<ContactsBean> getPhone(Context context) {
        List<ContactsBean> contactList = new ArrayList<>();
        if (context == null) {
            return contactList;
        }
        // Below API 23 the permission is granted at install time, so the runtime check applies
        // only from M onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                return contactList;
            }
        }

        // Declared outside the try so the finally block can close the cursor on every exit,
        // including the early returns.
        Cursor phones = null;
        try {
            phones = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            if (phones == null) {
                return contactList;
            }
            int nameIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int numberIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            if (nameIndex == -1 || numberIndex == -1) {
                return contactList;
            }

            // Each row is one phone number, so a contact with two numbers produces two entries.
            while (phones.moveToNext()) {
                String name = phones.getString(nameIndex);
                String number = phones.getString(numberIndex);
                // Null values become empty strings so that trim cannot fail and the emptiness
                // check drops them.
                name = name == null ? "" : name;
                number = number == null ? "" : number;
                name = name.trim();
                number = number.trim();
                if (name.isEmpty() || number.isEmpty()) {
                    continue;
                }
                contactList.add(new ContactsBean(name, number));
            }
        } catch (Exception ignored) {

        } finally {
            if (phones != null) {
                try {
                    phones.close();
                } catch (Exception ignored) {
                }
            }
        }
        return contactList;
    }
}

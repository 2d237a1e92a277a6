/*
 * Lets an Activity or Fragment pick a contact from the system contacts list and then read back
 * that contact's name and phone numbers. A pick method checks READ_CONTACTS; if it is granted it
 * launches the picker, and if not it only requests the permission with request code 100, so the
 * caller must pick again afterwards. The host must forward its onActivityResult call here. That
 * step queries the picked contact and stores the name and numbers in fields, which the getters
 * then return until the next successful pick.
 */
package com.velbelia.tools.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import androidx.fragment.app.Fragment;

/**
 * 选择联系人工具，需要申请读取联系人的权限
 */
public class PickContactUtil {

    /**
     * Request code used by both pick methods and the only one onActivityResult accepts; results
     * with any other code return false and leave the stored contact alone.
     */
    private final int REQUEST_PICK_CONTACT = 20001;
    private Activity mActivity;
    private Fragment mFragment;
    /**
     * Set by the constructor and used to choose mActivity or mFragment for permission checks,
     * launching and queries.
     */
    private boolean isActivity;
    private String mContactName;
    /**
     * Holds one entry per phone row of the picked contact and stays null until a pick succeeds.
     */
    private String[] mContactPhone;


    public PickContactUtil(Activity activity) {
        this.mActivity = activity;
        isActivity = true;
    }

    public PickContactUtil(Fragment fragment) {
        this.mFragment = fragment;
        isActivity = false;
    }

    /**
     * 跳转到联系人列表选择
     */
    public void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        if (isActivity) {
            if (PermissionUtil.hasPermissions(mActivity, new String[]{Manifest.permission.READ_CONTACTS})) {
                mActivity.startActivityForResult(intent, REQUEST_PICK_CONTACT);
            } else {
                PermissionUtil.requestPermissions(mActivity, "需要手机通讯录权限", 100, new String[]{Manifest.permission.READ_CONTACTS}, null);
            }
        } else {
            if (PermissionUtil.hasPermissions(mFragment.getActivity(), new String[]{Manifest.permission.READ_CONTACTS})) {
                mFragment.startActivityForResult(intent, REQUEST_PICK_CONTACT);
            } else {
                PermissionUtil.requestPermissions(mFragment, "需要手机通讯录权限", 100, new String[]{Manifest.permission.READ_CONTACTS}, null);
            }
        }
    }

    /**
     * 处理返回结果，获取联系人，最好在Activity的onActivityResult方法中使用
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            try {
                // In fragment mode the hosting Activity supplies the content resolver and the
                // managed query.
                Activity activity = isActivity ? mActivity : mFragment.getActivity();
                ContentResolver reContentResolverol = activity.getContentResolver();
                Uri contactData = data.getData();
                // 查询 联系人的数据库
                @SuppressWarnings("deprecation")
                Cursor cursor = activity.managedQuery(contactData, null, null, null, null);
                // The picker returns a single contact URI, so only the first row is read.
                cursor.moveToFirst();
                // 获得 联系人的姓名
                this.mContactName = cursor.getString(cursor
                    .getColumnIndex(Phone.DISPLAY_NAME));
                // 获得 联系人的ID号及电话的cursor
                String phoneNumber = cursor.getString(cursor.getColumnIndex(Contacts._ID));
                Cursor phone = reContentResolverol.query(
                    Phone.CONTENT_URI,
                    null,
                    Phone.CONTACT_ID + " = ?", new String[]{phoneNumber}, null);
                // The array is sized from the row count before the loop, so each Phone row fills
                // one slot in query order.
                mContactPhone = new String[phone.getCount()];
                int index = 0, colunm = phone.getColumnIndex(Phone.DATA1);
                while (phone.moveToNext()) {
                    String strPhoneNumber = phone.getString(colunm);
                    mContactPhone[index] = strPhoneNumber;
                    index++;
                }
                phone.close();
                // Reaching this line means every step succeeded. Any exception, such as a null
                // data intent, is printed and yields false. Fields assigned before the failure
                // keep their new values.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Works like pickContact() but with a caller-built intent. The result still arrives under
     * REQUEST_PICK_CONTACT, so its data URI must be a contact row that has display name and _ID
     * columns.
     */
    public void pickContact(Intent intent) {
        if (isActivity) {
            if (PermissionUtil.hasPermissions(mActivity, new String[]{Manifest.permission.READ_CONTACTS})) {
                mActivity.startActivityForResult(intent, REQUEST_PICK_CONTACT);
            } else {
                PermissionUtil.requestPermissions(mActivity, "需要手机通讯录权限", 100, new String[]{Manifest.permission.READ_CONTACTS}, null);
            }
        } else {
            if (PermissionUtil.hasPermissions(mFragment.getActivity(), new String[]{Manifest.permission.READ_CONTACTS})) {
                mFragment.startActivityForResult(intent, REQUEST_PICK_CONTACT);
            } else {
                PermissionUtil.requestPermissions(mFragment, "需要手机通讯录权限", 100, new String[]{Manifest.permission.READ_CONTACTS}, null);
            }
        }
    }

    public String getContactName() {
        return mContactName;
    }

    public String getContactPhone() {
        // Returns null both before any successful pick and when the contact has no phone rows.
        if (mContactPhone == null || mContactPhone.length == 0) return null;
        return mContactPhone[0];
    }

    public String[] getContactPhones() {
        return mContactPhone;
    }
}

/*
 * Provides the screen that creates a new delivery address or edits an existing one. It reads an
 * optional UserAddress and a flag from intent extras, then prefills the form from that address and
 * falls back to the current user address for empty fields. The phone and name can come from a
 * contact pick (request 2112), and the location can come from a community search (request 2109),
 * which only opens when the screen was started from address management. On save it validates the
 * input, builds a new UserAddress or updates the one passed in, and runs AddUpdateAddressTask. A
 * successful save either hands off to AddressUpdateTask or posts an EventBus event to
 * AddressManageActivity and closes the screens.
 */
package com.fennetor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.common.utils.utilcode.util.EmptyUtils;
import com.common.utils.utilcode.util.LogUtils;
import com.solreza.core.eventbus.EventBus;
import com.welrotra.datatype.UserAddress;
import com.umeng.analytics.MobclickAgent;

import app.core2.AppContext;
import app.task.AddressUpdateTask;
import app.action.UserAddressAction;
import app.action.ActionRegistry;
import app.action.ProtocolAction;
import app.common.UserManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddressCreateActivity extends BaseActionBarActivity  {

    /**
     * Bound in onCreate, so these are null until onCreate runs; saveAddress reads their text.
     */
    public EditText contactNameEditText, phoneEditText, tagEditText, doorNumberEditText;
    public ImageView contactsImageView;
    public TextView addressTextView;

    /**
     * Address passed in under the "ADDRESS" extra, or null; on the edit path saveAddress writes
     * the form values into this same object and sends it.
     */
    public UserAddress address;
    /**
     * True when no address was passed or it has no id; it picks the title, the add or update
     * operation, and whether saveAddress builds a fresh object.
     */
    public boolean isNewAddress;
    /**
     * Gates startCommunitySearch and picks which success path onPostExecute takes.
     */
    public boolean fromAddressManage = false;

    /**
     * Set only by a community search result; when non-null, its location replaces the address
     * location on save.
     */
    public UserAddress selectedAddress;
    public LinearLayout communityLayout;

    /**
     * The extra keys written here must match the keys onCreate reads; AddressManageActivity writes
     * the same two keys when it opens this screen for editing.
     */
    @NonNull
    public static Intent createIntent(Context context, UserAddress address,
                                      boolean isFromAddrssManage) {
        Intent intent = new Intent(context, AddressCreateActivity.class);
        intent.putExtra("ADDRESS", address);
        intent.putExtra("isFromAddrssManage", isFromAddrssManage);
        return intent;
    }

    public static void start(Context context, UserAddress address,
                             boolean fromAddress) {
        context.startActivity(createIntent(context, address, fromAddress));
    }

    public static void startForResult(Activity context, UserAddress address,
                                      boolean fromAddress, int resultId) {
        context.startActivityForResult(
                createIntent(context, address, fromAddress), resultId);
    }

    /**
     * Launches the contact picker only when permission is granted; the result returns under
     * request 2112 in onActivityResult.
     */
    @Override
    public void onContactsPermission(boolean isAuthor) {
        super.onContactsPermission(isAuthor);
        if (isAuthor) {
            Intent i = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(i, 2112);
        }
    }

    /**
     * Does nothing unless the screen came from address management, so taps on the community row or
     * the address text are ignored for other callers.
     */
    public final void startCommunitySearch() {
        if (fromAddressManage) {
            CommunitySearchActivity.startForResult(this, 2109);
        }
    }

    public final boolean hasAddress() {
        return (address != null);
    }

    /**
     * Calls address.getId() before any null check, so address must be non-null; onPostExecute
     * calls this only on the update path, where it is set.
     */
    public final boolean isCurrentUserAddress() {
        Long id = address.getId();
        UserAddress currentAddress = UserManager.getCurrentAddress();
        return (address != null && id != null && id.equals(currentAddress
                .getId()));
    }

    /**
     * Handles results only when they come back as RESULT_OK, and always forwards to super
     * afterwards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent result) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2109) {
                if (result != null) {
                    // The community search returns its choice under "ADDRESS"; only the label
                    // changes here, and saveAddress copies the location later.
                    Serializable obj = result.getSerializableExtra("ADDRESS");
                    selectedAddress = (UserAddress) obj;
                    if (selectedAddress != null) {
                        addressTextView.setText(UserManager
                                .shortAddress(selectedAddress));
                    }
                }
            } else if (requestCode == 2112) {
                if (result == null) {
                    return;
                }
                Uri contactData = result.getData();
                // The picked contact's row gives its _id, which the phone query below uses, and
                // its display name.
                Cursor cursor = managedQuery(contactData, null, null, null, null);
                if (cursor.moveToFirst()) {
                    String contactId = cursor.getString(cursor
                            .getColumnIndex("_id"));
                    String name = cursor.getString(cursor
                            .getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                    // 获得联系人的电话号码的cursor;
                    Cursor phone = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            "contact_id=" + contactId, null, null);
                    String contactNumber = "";
                    if (phone.moveToFirst())
                        contactNumber = phone
                                .getString(phone
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // 这里就是获得联系人的姓名和电话号码
                    contactNameEditText.setText(name);
                    // Removes every non-digit character, so "+86 138-0000-0000" becomes
                    // "8613800000000".
                    Matcher m = Pattern.compile("[^0-9]")
                            .matcher(contactNumber);
                    phoneEditText.setText(m.replaceAll("").trim());
                    phone.close();
                }
                // This cursor came from managedQuery and is closed here only below SDK level 14;
                // the phone cursor is always closed above.
                if (Build.VERSION.SDK_INT < 14) {
                    cursor.close();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, result);
    }

    /**
     * Copies latitude and longitude as they are and turns null text parts into empty strings;
     * contact name, phone, tag and door number are left untouched.
     */
    public final void copyLocation(UserAddress desc, UserAddress source) {
        desc.setLatitude(source.getLatitude());
        desc.setLongitude(source.getLongitude());
        desc.setCity(UserManager.emptyIfNull(source.getCity()));
        desc.setStreet(UserManager.emptyIfNull(source.getStreet()));
        desc.setCounty(UserManager.emptyIfNull(source.getCounty()));
        desc.setCommunityName(UserManager.emptyIfNull(source.getCommunityName()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init(R.layout.address_create_activity);

        // The extras are read before isNewAddress is computed, and the views are bound before the
        // prefill steps below use them.
        Intent intent = getIntent();
        if (intent != null) {
            address = (UserAddress) getIntent().getSerializableExtra("ADDRESS");
            fromAddressManage = getIntent().getBooleanExtra(
                    "isFromAddrssManage", false);
        }

        // An address passed without an id counts as new, so saveAddress builds a fresh object and
        // only copies that address's location.
        isNewAddress = address == null || address.getId() == null;
        ((Button) findViewById(R.id.save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                AddressCreateActivity.this.saveAddress();
            }
        });

        setTitleText(isNewAddress ? "新增地址" : "编辑地址");

        contactNameEditText = (EditText) findViewById(R.id.name);
        contactNameEditText.clearFocus();
        phoneEditText = (EditText) findViewById(R.id.contact_phone);
        phoneEditText.clearFocus();
        tagEditText = (EditText) findViewById(R.id.lable);
        tagEditText.clearFocus();
        doorNumberEditText = (EditText) findViewById(R.id.door_number);
        doorNumberEditText.clearFocus();

        communityLayout = (LinearLayout) findViewById(R.id.community_layout);
        communityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                AddressCreateActivity.this.startCommunitySearch();
            }
        });

        contactsImageView = (ImageView) findViewById(R.id.contacts);
        contactsImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                checkContactsPermission();
            }
        });

        addressTextView = (TextView) findViewById(R.id.address);
        // The address text opens the community search only when editing; a new address reaches the
        // search through communityLayout.
        if (!isNewAddress) {
            addressTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    MobclickAgent.onEvent(AddressCreateActivity.this, "edit_address_accept_address_onclick");
                    AddressCreateActivity.this.startCommunitySearch();
                }
            });
        }

        // Dereferenced below without a null check, so a current address must exist when this
        // screen opens.
        UserAddress currentAddress = UserManager.getCurrentAddress();

        // Fills the fields from the passed address and puts each cursor at the end of its text;
        // name, tag and door are set when non-null, the phone only when not blank.
        if (hasAddress()) {
            if (address.getContactName() != null) {
                contactNameEditText.setText(address.getContactName());
                contactNameEditText.setSelection(address.getContactName().length());
            }

            if (!UserManager.isBlank(address.getContactPhone())) {
                phoneEditText.setText(address.getContactPhone());
                phoneEditText.setSelection(address.getContactPhone().length());
            }

            if (address.getTag() != null) {
                tagEditText.setText(address.getTag());
                tagEditText.setSelection(address.getTag().length());
            }

            if (address.getDoorNumber() != null) {
                doorNumberEditText.setText(address.getDoorNumber());
                doorNumberEditText.setSelection(address.getDoorNumber().length());
            }

            addressTextView.setText(UserManager.shortAddress(address));
        }


        // With no address passed and a current address that has no id, the current address's short
        // text is shown as the default location.
        if ( address == null && currentAddress.getId() == null ) {
            String fullAddress = UserManager.shortAddress(currentAddress);
            LogUtils.d(fullAddress);
            if ( !EmptyUtils.isEmpty(fullAddress) ) {
                addressTextView.setText(fullAddress);
            }
        }

        // These fallbacks fill only fields that are still empty after the prefill above, so passed
        // values win over current-address values.
        if ( EmptyUtils.isEmpty(contactNameEditText.getText().toString()) ) {
            String name = currentAddress.getContactName();
            if ( !EmptyUtils.isEmpty(name) ) {
                contactNameEditText.setText(name);
                contactNameEditText.setSelection(name.length());
            }
        }

        // The phone fallback checks only for null; the name fallback above also skips empty names.
        if ( EmptyUtils.isEmpty(phoneEditText.getText().toString()) ) {
            String phone = currentAddress.getContactPhone();
            if ( phone != null ) {
                phoneEditText.setText(phone);
                phoneEditText.setSelection(phone.length());
            }
        }
    }

    /**
     * It is an inner class so it can reach the activity's fields and loading helpers. onPreExecute
     * shows the loading message, doInBackground runs the address action off the UI thread, and
     * onPostExecute handles the returned map on the UI thread.
     */
    public class AddUpdateAddressTask extends AsyncTask<Void, Void, Map<String, Object>> {

        public UserAddress address;
        public boolean isNew;

        public AddUpdateAddressTask(boolean isNew, UserAddress address) {
            this.isNew = isNew;
            this.address = address;
        }

        @Override
        public Map<String, Object> doInBackground(Void... params) {
            ProtocolAction a = ActionRegistry.getUserAddressAction();
            Map<String, Object> p = new HashMap<>();
            // The action reads the operation from "USER_ADDRESS_ACTION" and the address from
            // "USER_ADDRESS".
            p.put("USER_ADDRESS_ACTION", isNew ? UserAddressAction.OP_ADD : UserAddressAction.OP_UPDATE);
            p.put("USER_ADDRESS", address);
            return a.execute(p);
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {
            hideLoading();
            // STATUS is unboxed in the comparison below, so the result map must contain it; 0
            // means success.
            Integer status = (Integer) result.get("STATUS");
            String message = (String) result.get("STATUS_MESSAGE");
            if (status == 0) {
                UserAddress address = (UserAddress) result.get("USER_ADDRESS");

                // Outside address management, the saved address returned by the action goes to
                // AddressUpdateTask with the flag false.
                if (!AddressCreateActivity.this.fromAddressManage) {
                    AddressUpdateTask addressUpdateTask = new AddressUpdateTask(AddressCreateActivity.this, address, false);
                    addressUpdateTask.execute();
                } else {
                    if (!isNew) {
                        // On update, the app-wide address is replaced only when the edited address
                        // is the current one; event type 0 makes AddressManageActivity reload its
                        // list.
                        if (AddressCreateActivity.this.isCurrentUserAddress()) {
                            AppContext.getInstance().setUserAddress(address);
                        }
                        EventBus.createtInstance().sendEvent(AddressManageActivity.class, 0, address);
                        mController.finishActivity(AddressCreateActivity.class);
                    } else {
                        // On add, event type 1 makes AddressManageActivity select the new address;
                        // the community search and this screen are both closed.
                        EventBus.createtInstance().sendEvent(AddressManageActivity.class, 1, address);
                        mController.finishActivity(CommunitySearchActivity.class);
                        mController.finishActivity(AddressCreateActivity.class);
                    }
                }
            } else {
                Toast.makeText(AddressCreateActivity.this, message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onPreExecute() {
            showLoadingMessage("更新中...");
            super.onPreExecute();
        }
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: contact name, phone
     * validity, then address text.
     */
    public final void saveAddress() {
        String contactName = contactNameEditText.getText().toString();
        String contactPhone = phoneEditText.getText().toString();
        String tag = tagEditText.getText().toString();
        String doorNumber = doorNumberEditText.getText().toString();
        String fullAddress = addressTextView.getText().toString();

        if (UserManager.isBlank(contactName)) {
            Toast.makeText(this, "收货人不能为空", Toast.LENGTH_LONG).show();
            return;
        }

        if (!UserManager.isValidPhone(contactPhone)) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
            return;
        }

        // The address text also fails while it still shows the select_location placeholder string.
        if (UserManager.isBlank(fullAddress) || fullAddress.equals(getString(R.string.select_location))) {
            Toast.makeText(this, "地址不能为空", Toast.LENGTH_LONG).show();
            return;
        }

        final AddUpdateAddressTask task;
        // The location comes from the picked community first, then from the passed address, then
        // from the current user address.
        if (isNewAddress) {
            UserAddress address = new UserAddress();
            address.setUserId(UserManager.getCurrentUser().getId());
            address.setContactName(contactName);
            address.setContactPhone(contactPhone);
            address.setTag(tag);
            address.setDoorNumber(doorNumber);

            if (selectedAddress != null) {
                copyLocation(address, selectedAddress);
            } else if (hasAddress()) {
                copyLocation(address, this.address);
            } else {
                copyLocation(address, UserManager.getCurrentAddress());
            }
            task = new AddUpdateAddressTask(isNewAddress, address);
        } else {
            // Edits go straight into the passed object; its location changes only if a community
            // was picked in this session.
            address.setContactName(contactName);
            address.setContactPhone(contactPhone);
            address.setTag(tag);
            address.setDoorNumber(doorNumber);

            if (selectedAddress != null) {
                copyLocation(address, selectedAddress);
            }

            task = new AddUpdateAddressTask(isNewAddress, address);
        }

        task.execute();
    }
}

/*
 * Edits the product name and up to three photos of an order item, then returns them to
 * ShipForMeActivity. Photos live as slot views in cartLayout. A slot whose delete button is
 * visible is filled and carries either a String URL (already online) or a byte array (just
 * cropped) as its tag; an empty slot waits for a pick. Tapping a slot's image records it in
 * currentImageView and opens the picker dialog, and onActivityResult later fills that slot.
 * Confirming runs the uploads on a worker thread that reports through resultHandler, whose message
 * 1 sends the name and URL list over the event bus and closes the screen.
 */
package com.fennetor.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.R;
import com.common.utils.OSSUtil;
import com.framework.core.event.recever.EventBus;
import com.framework.core.view.annotation.ViewInject;
import com.framework.core.view.annotation.event.OnClick;
import com.fennetor.customer.parent.LinquParentActivity;
import com.welrotra.datatype.commerce.DaisongOrderItem;
import com.welrotra.datatype.commerce.Order;
import com.taltalor.flowlayout.FlowLayout;
import com.taltalor.imagepicker.ImagePicker;

import app.common.PrefsUtils;
import app.common.UserManager;
import app.ui.dialog2.ActionDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShipForMeInputProductNameActivity extends LinquParentActivity
{
	@ViewInject(R.id.product_name_input)
	public EditText productNameEdit;
	
	@ViewInject(R.id.flow_tags)
	public FlowLayout flowLayout;
	
	@ViewInject(R.id.image_container)
	public ViewGroup cartLayout;
	
	/**
	 * Appends the tapped tag's text to the name already typed and moves the cursor to the end, so
	 * several tags can be combined.
	 */
	public View.OnClickListener tagClickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v) {
			
			productNameEdit.setText(productNameEdit.getText().toString() + ((TextView) v).getText().toString());
			productNameEdit.setSelection(productNameEdit.getText().length());
		}
	};
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		init(R.layout.activity_ship_for_me_input);
	}
	

	@Override
	public void setupView() {
		
		showTitleWithTextButton("商品名称", "确定", true);
		productNameEdit.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}

			@Override
			public void afterTextChanged(Editable s) 
			{
				// INVISIBLE rather than GONE keeps the clear button's space in the layout while
				// the field is empty.
				if( s != null && s.length() > 0 )
				{
					findViewById(R.id.del_text).setVisibility(View.VISIBLE);
				}
				else
				{
					findViewById(R.id.del_text).setVisibility(View.INVISIBLE);
				}
			}
		});
		
		
		
		
		flowLayout.setVisibility(View.VISIBLE);
		// One tag view is inflated per entry from PrefsUtils.getDaiSongTags().
		for(int i=0; i<PrefsUtils.getDaiSongTags().size(); i++)
		{
			
			View cartItemConvertView = getLayoutInflater().inflate(R.layout.adapter_input_tag, null);
			TextView tagText = (TextView) cartItemConvertView.findViewById(R.id.tag_text);
			tagText.setText((CharSequence) PrefsUtils.getDaiSongTags().get(i));
			tagText.setOnClickListener(tagClickListener);
			flowLayout.addView(cartItemConvertView);
		}
	}
	
	
	@OnClick(R.id.del_text)
	public void doDelText(View view) {
		productNameEdit.setText("");
	}

	@Override
	public void onClick(View v) {
		switch( v.getId() )
		{
				case R.id.btnRight:

                    // An empty name stops here, before any upload or loading dialog starts.
                    if (TextUtils.isEmpty(productNameEdit.getText().toString()))
                    {
                        UserManager.showToast("请输入商品名称");
                        return;
                    }

					new Thread(){
						
						@Override
						public void run() 
						{
							// URLs are collected in slot order, so the list follows the on-screen
							// order of the filled slots.
							ArrayList<String> urls = new ArrayList<>();
							for(int i=0; i<cartLayout.getChildCount(); i++)
							{
								View cartItem = cartLayout.getChildAt(i);
								if(cartItem.findViewById(R.id.delete).getVisibility() == View.VISIBLE )
								{
									resultHandler.sendEmptyMessage(0);
									// A String tag is a photo that already has a URL and is reused
									// without uploading; any other tag on a filled slot is cast to
									// byte[].
									if( cartItem.getTag() instanceof String )
									{
										urls.add((String)cartItem.getTag());
										continue;
									}
									byte[] data = (byte[]) cartItem.getTag();
									if (data != null) 
									{
										// A failed upload returns "", which stops the upload and
										// shows an error instead.
										String link = uploadImageBytes(data);
										if (TextUtils.isEmpty(link))
										{
											resultHandler.sendEmptyMessage(2);
											return;
										}
										urls.add(link);
									}
								}
							}
							
							resultHandler.obtainMessage(1, urls).sendToTarget();
							
						};

					}.start();
					break;
				
				case R.id.delete:
					// The delete button's tag is its own slot view, set when the slot was
					// inflated.
					cartLayout.removeView((View)v.getTag());
                    boolean _isDataNull = true;
					// The flag stays true only when every remaining slot is filled, including when
					// none are left; then one empty slot is appended so there is always a place to
					// pick a photo. Example: three filled slots with one deleted leaves two
					// filled, and an empty third is added.
					for(int i=0; i<cartLayout.getChildCount(); i++)
					{
						View cartItem = cartLayout.getChildAt(i);
						if( !(cartItem.findViewById(R.id.delete).getVisibility() == View.VISIBLE) )
							_isDataNull = false;
					}
					if( _isDataNull )
					{
						View cartItemConvertView = LayoutInflater.from(mContext).inflate(R.layout.view_cart_image_item, null);
						cartItemConvertView.findViewById(R.id.delete).setOnClickListener(this);
						cartItemConvertView.findViewById(R.id.delete).setTag(cartItemConvertView);
						cartItemConvertView.findViewById(R.id.image).setOnClickListener(this);
						cartItemConvertView.findViewById(R.id.image).setTag(cartItemConvertView);
						cartLayout.addView(cartItemConvertView);
					}
					break;

			default:
				// R.id.image is not a compile-time constant, so it is checked here
				if (v.getId() == R.id.image)
				{
					// The tapped view is remembered so the crop result in onActivityResult knows
					// which slot to fill; pickerHandler receives the dialog's choice.
					currentImageView = (ImageView) v;
					new ActionDialog(mContext, pickerHandler).show();
					break;
				}
				// Any other view routed here must carry a tag; its text replaces the product name
				// outright, unlike tag taps, which append.
				String text = v.getTag().toString();
				productNameEdit.setText(text);
				productNameEdit.setSelection(text.length());
				break;
		}
	}

	@Override
	public void sendRequest() {
		
	}

	@Override
	public void onResume() {
		super.onResume();

		
		
	}

	@Override
	public void setupData() 
	{

		
		// The order must hold at least one daisong item; only the first is edited.
		Order order = (Order) getIntent().getSerializableExtra("serialize_param");
		DaisongOrderItem orderProductItem = order.getDaisongOrderItems().get(0);
		if( orderProductItem != null )
		{
			if( !TextUtils.isEmpty(orderProductItem.getProductName()) )
			{
				productNameEdit.setText(orderProductItem.getProductName());
				productNameEdit.setSelection(orderProductItem.getProductName().length());
			}
			
		
			
			List<String> images = orderProductItem.getPhotoUrls();
			if( images != null && !images.isEmpty() )
			{
				// Each stored photo becomes a filled slot with a visible delete button, and the
				// slot's tag is set to its URL so the upload pass reuses it.
				for(String url : images)
				{
					View cartItemConvertView = LayoutInflater.from(mContext).inflate(R.layout.view_cart_image_item, null);
					cartItemConvertView.findViewById(R.id.delete).setOnClickListener(this);
					cartItemConvertView.findViewById(R.id.delete).setTag(cartItemConvertView);
					cartItemConvertView.findViewById(R.id.delete).setVisibility(View.VISIBLE);
					
					UserManager.loadDefaultImage(url, (ImageView)cartItemConvertView.findViewById(R.id.image));
					cartItemConvertView.findViewById(R.id.image).setOnClickListener(this);
					cartItemConvertView.findViewById(R.id.image).setTag(cartItemConvertView);
					cartItemConvertView.setTag(url);
					cartLayout.addView(cartItemConvertView);
				}
				
				
				// Fewer than three photos get an extra empty slot, e.g. two URLs give two filled
				// slots plus one empty; with three, no empty slot is offered.
				if( images.size() < 3 )
				{
                    boolean isDataNull = true;
					for(int i=0; i<cartLayout.getChildCount(); i++)
					{
						View cartItem = cartLayout.getChildAt(i);
						if( !(cartItem.findViewById(R.id.delete).getVisibility() == View.VISIBLE) )
							isDataNull = false;
					}
					if( isDataNull )
					{
						View cartItemConvertView = LayoutInflater.from(mContext).inflate(R.layout.view_cart_image_item, null);
						cartItemConvertView.findViewById(R.id.delete).setOnClickListener(this);
						cartItemConvertView.findViewById(R.id.delete).setTag(cartItemConvertView);
						cartItemConvertView.findViewById(R.id.image).setOnClickListener(this);
						cartItemConvertView.findViewById(R.id.image).setTag(cartItemConvertView);
						cartLayout.addView(cartItemConvertView);
					}
				}
			}
			else
			{
				// With no stored photos the screen starts with a single empty slot.
				View cartItemConvertView = LayoutInflater.from(mContext).inflate(R.layout.view_cart_image_item, null);
				cartItemConvertView.findViewById(R.id.delete).setOnClickListener(this);
				cartItemConvertView.findViewById(R.id.delete).setTag(cartItemConvertView);
				cartItemConvertView.findViewById(R.id.image).setOnClickListener(this);
				cartItemConvertView.findViewById(R.id.image).setTag(cartItemConvertView);
				cartLayout.addView(cartItemConvertView);
			}
		}
	}
	
	
	
	/**
	 * Set on the main thread from message 1, from the list the upload thread built.
	 */
	public ArrayList<String> imageUrls = new ArrayList<>();
	/**
	 * Created without a Looper argument, so it handles messages on the thread that builds the
	 * activity; the worker thread posts here so that views are only changed on that thread.
	 */
	public Handler resultHandler = new Handler()
	{
		@Override
		public void handleMessage(android.os.Message msg) 
		{
			switch( msg.what )
			{
					// Message 0 arrives once per filled slot during upload, and message 1 once at
					// the end, or message 2 instead when an upload fails.
					case 0:
						showDefaultLoading();
						break;
						
					case 2:
						dismissLoadingDialog();
						UserManager.showToast("图片上传失败");
						break;

					case 1:
						dismissLoadingDialog();
						// The name is read now, when the uploads finish, and sent with these URLs
						// as event 0 to ShipForMeActivity.
						imageUrls = (ArrayList<String>) msg.obj;
						String productName = productNameEdit.getText().toString();
						Map<String, Object> receiveParams = new HashMap<>();
						receiveParams.put("productName", productName);
						receiveParams.put("imageList", imageUrls);
						EventBus.createtInstance().sendEvent(ShipForMeActivity.class, 0, receiveParams );
						
						finish();
						
						break;

				default:
					break;
			}
		};
	};
	
	
	@Override
	public void handleCamera(boolean hasPermission){
		super.handleCamera(hasPermission);
		// Starts the camera capture through ImagePicker after the base class has handled the
		// permission result; the photo comes back through onActivityResult.
		ImagePicker.createInstance(this).takePhoto();
	}
	
	@Override
	public void handleStorage(boolean hasPermission){
		super.handleStorage(hasPermission);
		requestStoragePermission();
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
		logger.e("onActivityResult ------------------>");
		File file;
		String path;
		// Cancelled or failed picker results are ignored, leaving the slot unchanged.
		if (resultCode != Activity.RESULT_OK) {
			logger.e("onActivityResult resultCode != RESULT_OK");
			return;
		}

		switch (requestCode) {
			// 相册
			case 3023:
				Uri selectedImageUri = imageReturnedIntent.getData();
				ImagePicker.createInstance(this).cropImage(selectedImageUri);
				return;
			// 照相
			case 3022:
				ImagePicker.createInstance(this).cropImage();
				return;
			// 相册：裁剪完成  照相：裁剪完成
			case 3021:
				file = ImagePicker.createInstance(this).getTempFile();
				path = file.getAbsolutePath();
				logger.d("ImagePicker path = " + path);
				// The cropped temp file is shown in the chosen slot's image view, and its bytes
				// are then read into a buffer sized to the file length.
				ImagePicker.createInstance(this).processPhotoUpdate(file, currentImageView);

				try {
					FileInputStream input = new FileInputStream(new File(path));
					byte[] data = new byte[(int) file.length()];
					input.read(data);
					input.close();
					// An empty slot is appended only while fewer than three slots exist, which
					// keeps the cap of three: one empty slot becomes two, and the first is filled
					// below. The slot holding currentImageView then takes the bytes as its tag and
					// shows its delete button, which marks it filled for the upload pass.
					if (cartLayout.getChildCount() < 3) {
						View cartItemConvertView = LayoutInflater.from(mContext).inflate(R.layout.view_cart_image_item, null);
						cartItemConvertView.findViewById(R.id.delete).setOnClickListener(this);
						cartItemConvertView.findViewById(R.id.delete).setTag(cartItemConvertView);
						cartItemConvertView.findViewById(R.id.image).setOnClickListener(this);
						cartItemConvertView.findViewById(R.id.image).setTag(cartItemConvertView);
						cartLayout.addView(cartItemConvertView);
					}
					((View) currentImageView.getTag()).setTag(data);
					((View) currentImageView.getTag()).findViewById(R.id.delete).setVisibility(View.VISIBLE);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}


				return;

		}
	}
	
	



	
	public final String uploadImageBytes(byte[] buffer)
	{
		
		String link = "";
		// The object key is "ds/" plus the current time in milliseconds, so a time of 123 gives
		// "ds/123.jpg"; it is passed to OSSUtil with the "ORDER" argument.
		String path = "ds/" + System.currentTimeMillis() + ".jpg";
		
		// A failed upload returns "", which the worker thread treats as failure; on success the
		// link is the fixed prefix followed by that key.
		if( !OSSUtil.upload(buffer, path, "ORDER") )
			return link;
		
		link = "http://order-bucket.example/" + path;
		
		return link;
	}
	/**
	 * Receives the choice made in ActionDialog: 0 asks for the camera (then takes a photo) and 1 opens the
	 * gallery.
	 */
	public Handler pickerHandler = new Handler()
    {
        @Override
        public void handleMessage(android.os.Message msg)
        {
            switch( msg.what )
            {
                case 0:
                	requestCameraPermission();
                    break;
                case 1:
                	ImagePicker.createInstance(ShipForMeInputProductNameActivity.this).chooseImageFromGallery(true);
                    break;
			default:
				break;
            }
        }
    };
    /**
     * Image view of the slot the picker is filling, set on an image tap and read when the crop
     * result arrives; its tag is the enclosing slot view.
     */
    public ImageView currentImageView;
}

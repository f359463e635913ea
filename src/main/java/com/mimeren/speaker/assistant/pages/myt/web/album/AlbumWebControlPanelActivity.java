/*
 * Hosts the photo-album web page and answers its file inputs with the camera, the video recorder
 * or the image picker. The base class builds the WebView in super.onCreate. A custom chrome client
 * is then installed, and it replaces the base one, so page console messages are no longer logged
 * here. Each file request stores its callback in one of two fields and starts an activity for a
 * result. onActivityResult later hands the chosen or captured URIs back to that callback and
 * clears it. Captures are written to a file whose content URI is kept in mImageUri, so it can be
 * returned when the capture app gives back no data.
 */
package com.mimeren.speaker.assistant.pages.myt.web.album;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.mimeren.speaker.assistant.pages.myt.web.base.WebBaseControlActivity;

import java.io.File;

/**
 * 设备作为相册功能的H5控制面板
 * 暂时先释放三个h5接口
 * 1、打开相机-拍照
 * 2、选择照片
 * 3、录像
 */
public class AlbumWebControlPanelActivity extends WebBaseControlActivity {

    private static final  String TAG = "AlbumWebControlPanelActivity";
    private  final static  int FILECHOOSER_RESULTCODE =1;
    private  final static  int REQ_CAMERA =2;
    private  final static  int REQ_VIDEO =3;
    private  final static  int REQ_PHOTO =4;
    /**
     * Single-URI callback from the openFileChooser overloads; it is cleared once answered.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-URI callback from onShowFileChooser. When it is set it takes priority in
     * onActivityResult, and it is answered even if nothing was chosen.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Content URI of the file the last capture was asked to write. It is returned as the result
     * when the capture app reports success without data.
     */
    private Uri mImageUri;
    /**
     * Set only while choosing between video and photo, and reset after recordVideo so the next
     * request starts from false.
     */
    private boolean mVideoFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate, which assigns mWebView. Setting this chrome client
        // replaces the one the base class set.
        initCustomSetting();
        this.loadUrl();
        try {
            // Any exception here is swallowed, so a title failure does not affect the page, which
            // is already loading.
            this.setTitle();
        } catch (Exception e) {

        }
    }

    /**
     * 加载web的初始页面
     */
    private void loadUrl() {
        //相册的h5page路径
        String album_page_url =  "https://app.example/mytSoundProject/index.html#/pages/photo_album";
        mWebView.loadUrl(album_page_url);
    }


    /**
     * 设置标题栏的文字
     */
    private void setTitle(){
        tv_title.setText("电子相册");
    }



    /**
     * 自定义webView的一些配置
     */
    private void initCustomSetting(){
        //自定义配置Web页面的一些接口
        mWebView.setWebChromeClient(new WebChromeClient(){
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePath, FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePath;
                if (fileChooserParams.isCaptureEnabled()) {
                    //从网页的accept里获取拍照的类型
                    String[] acceptTypes = fileChooserParams.getAcceptTypes();
                    Log.d(TAG, "acceptTypes="+acceptTypes);
                    for (int i = 0; i < acceptTypes.length; i++) {
                        if (acceptTypes[i].contains("video")) {
                            mVideoFlag = true;
                            break;
                        }
                    }
                    if (mVideoFlag) {
                        recordVideo();
                        mVideoFlag = false;
                    } else{
                        //拍照
                        takePhoto();
                    }
                    // Returning true tells the WebView the callback will be answered, which
                    // onActivityResultAboveL does on every result for these request codes.
                    return true;
                }
                //不需要拍摄时从相册选择
                pickPhoto();
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> filePath) {
                Log.d(TAG,"openFileChooser1");
                mUploadMessage = filePath;
                pickPhoto();

            }

            //选择文件完成后，会回调onActivityResult
            public void openFileChooser(ValueCallback<Uri> filePath, String acceptType) {
                Log.d(TAG,"openFileChooser2");
                mUploadMessage = filePath;
				mVideoFlag = acceptType.contains("video");
				if (mVideoFlag) {
					recordVideo();
					mVideoFlag = false;
				} else {
					pickPhoto();
				}
			}

            // 针对<input type='file' capture='camera' accept='image/*'/>
			public void openFileChooser(ValueCallback<Uri> filePath, String acceptType, String capture) {
                Log.d(TAG, "openFileChooser3");
				mUploadMessage = filePath;
                // An empty or null capture attribute means choose from the gallery; any non-empty
                // value means shoot.
                if (!TextUtils.isEmpty(capture)) {
                    mVideoFlag = acceptType.contains("video");
                    if (mVideoFlag) {
                        recordVideo();
                        mVideoFlag = false;
                    } else {
                        takePhoto();
                    }
                } else {
                    pickPhoto();
                }
			}
		});
	}




    //启动-拍照页面
	private void takePhoto() {
        // Files go in an images folder under the app-specific external pictures directory and are
        // named by the current time in milliseconds.
        String picPath=getExternalFilesDir( Environment.DIRECTORY_PICTURES)+File.separator+"images"+File.separator;
	    File f = new File(picPath, System.currentTimeMillis() + ".jpg");
	    if (!f.getParentFile().exists()) {
             f.getParentFile().mkdirs();
        }
        mImageUri = Uri.fromFile(f);
        // The authority is the package name plus ".fileProvider", and FileProvider throws if no
        // provider with that authority covers this path. The camera app writes through this
        // content URI.
        mImageUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileProvider", f);

        Log.d(TAG, "mImageUri="+mImageUri);

        final Intent captureIntent = new Intent();
        // These grants let the camera app read and write the content URI.
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(captureIntent, REQ_CAMERA);

	}

    //启动-录视频页面
	private void recordVideo() {
        String dcimPath=getExternalFilesDir( Environment.DIRECTORY_MOVIES)+File.separator+"video"+File.separator;
        File f = new File(dcimPath, System.currentTimeMillis() + ".mp4");
        if (!f.getParentFile().exists()) {
            f.getParentFile().mkdirs();
        }
        mImageUri = Uri.fromFile(f);
        mImageUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileProvider", f);

        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0.5);
        videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        // Limits a recording to 10 seconds.
        videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(videoIntent, REQ_VIDEO);
	}


    //相册选择图片
	private void pickPhoto() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_GET_CONTENT);
        i.setType("image/*");
        // With multiple selection, several images come back in ClipData rather than in getData;
        // onActivityResultAboveL reads both.
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(i, "Select Picture"), REQ_PHOTO);
	}


    //onActivityResult 回调数据到web页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG,"onActivityResult===data="+data);
        if (REQ_CAMERA == requestCode || REQ_VIDEO == requestCode|| REQ_PHOTO == requestCode) {
            // There is nothing to answer when no chooser is pending.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            // Capture apps given EXTRA_OUTPUT may return no data, so on success the prepared file
            // URI is used instead. Example: a photo is taken, data is null and the result is OK,
            // so result becomes mImageUri; if the capture is cancelled, result stays null.
            if (result == null && resultCode == RESULT_OK && requestCode != REQ_PHOTO) result = mImageUri;
            if (mUploadCallbackAboveL != null) {
                // This path builds its own array from data, so the result computed above is used
                // only by the single-URI branch.
                onActivityResultAboveL(requestCode, resultCode, data);

            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;

            }
        }
    }


    /**
     * 再此发送拍照结果到web页面
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @SuppressLint("NewApi")
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        Log.d(TAG,"onActivityResultAboveL===data="+data);
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            // Because && binds tighter than ||, this means data is null, or a capture returned
            // neither data nor clip items; both cases use mImageUri.
            if (data == null || requestCode != REQ_PHOTO && data.getData() == null && data.getClipData() == null) {
                results = new Uri[]{mImageUri};
            } else {
                String dataString = data.getDataString();
                Log.d(TAG, "onActivityResultAboveL===dataString="+dataString);
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    // Example: three picked images arrive as three ClipData items and give a
                    // three-element array in item order.
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                } else if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
        } else {
            // An empty array rather than null, for example after a cancelled picker.
            mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
        }
        // Cleared so that a later result with no pending chooser returns early in
        // onActivityResult.
        mUploadCallbackAboveL = null;
    }


	
}

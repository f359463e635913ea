/*
 * Loads a fixed photo-album web page into the inherited WebView and answers its file inputs with
 * the camera, the video recorder or the system gallery. A custom WebChromeClient stores the page's
 * callback in one of two fields, picks an action from the capture mode and the accepted types, and
 * starts an activity with a request code. onActivityResult then turns the returned intent, or the
 * file URI prepared before a capture, into URIs. It hands them to whichever callback is pending
 * and clears that callback. mImageUri and mVideoFlag carry state from the launch step to the
 * result step.
 */
package com.mimeren.speaker.assistant.pages.mw.web.album;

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
 * 相册网页控制面板
 */
public class AlbumWebControlPanelActivity extends WebBaseControlActivity {

    private static final String TAG = AlbumWebControlPanelActivity.class.getSimpleName();

	// Web常量 Start
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * These are the only request codes onActivityResult handles. REQ_PHOTO is the one code that
     * never falls back to mImageUri for the single-URI callback.
     */
    private static final int REQ_CAMERA = 2;
    private static final int REQ_VIDEO = 3;
    private static final int REQ_PHOTO = 4;
    /**
     * The single-URI callback is set by the openFileChooser overloads, and the array callback
     * below by onShowFileChooser; when both are set, the array callback is answered first.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private boolean mVideoFlag = false;
    /**
     * Holds the content URI that a photo or video capture writes to, read back when the camera
     * returns no URI; each capture overwrites it.
     */
    private Uri mImageUri;
    // Web常量 End

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The chrome client is installed before the page loads, so file inputs on the page are
		// routed to this activity from the start.
		initCustomSetting();
		loadUrl();
	}

	private void loadUrl() {
		String url = "https://tv.webapp.example/maowangT5Project/index.html#/pages/index/photo_album";
		mWebView.loadUrl(url);
	}

	private void initCustomSetting() {
		mWebView.setWebChromeClient(new WebChromeClient() {
			/**
			 *  Choosing file for android version gap 5.0+
			 * @param webView 当前webview
			 * @param filePathCallback 文件回调
			 * @param fileChooserParams 文件内容 可用 fileChooserParams.getAcceptTypes() 获取MIME数组 判断是要选择视频还是图片
			 * @return 始终返回 true，表示已处理文件选择
			 */
			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
				// Kept until onActivityResult answers it.
				mUploadCallbackAboveL = filePathCallback;
				// 判断是否是拍照
				if (fileChooserParams.isCaptureEnabled()) {
					String[] types = fileChooserParams.getAcceptTypes();
					Log.d(TAG,"acceptTypes="+types);
					for (int i = 0; i < types.length; i++) {
						if (types[i].contains("video")) {
							mVideoFlag = true;
							break;
						}
					}
					// 根据允许的文件类型（mVideoFlag）录像或拍照
					if (mVideoFlag) {
						recordVideo();
						// Reset right after launching the recorder so the next request starts from
						// false.
						mVideoFlag = false;
					} else {
						takePhoto();
					}
				} else {
					pickPhoto();
				}
				// Returning true commits this activity to answering filePathCallback, which
				// onActivityResultAboveL does even on cancel, with an empty array.
				return true;
			}

			/**
			 * 该方法隐藏，主要是视频标签，可以自动进行处理
			 * @param valueCallback 文件回调
			 */
			public void openFileChooser(ValueCallback<Uri> valueCallback) {
				Log.d(TAG, "openFileChooser1");
				mUploadMessage = valueCallback;
				pickPhoto();
			}

			public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
				Log.d(TAG, "openFileChooser2");
				mUploadMessage = valueCallback;
				// 判断文件类型 是视频 就去 录视频，是图片就选择图片
				mVideoFlag = acceptType.contains("video");
				if (mVideoFlag) {
					recordVideo();
					mVideoFlag = false;
				} else {
					pickPhoto();
				}
			}

			public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
				Log.d(TAG, "openFileChooser3");
				mUploadMessage = valueCallback;
				// A non-empty capture value means capture directly: video when the type mentions
				// video, otherwise a photo. An empty or null capture value falls back to the
				// gallery.
				if (!TextUtils.isEmpty(capture)) {
					mVideoFlag = acceptType.contains("video");
					// 判断文件类型 是视频 就去 录视频，是图片就拍照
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

    /**
     * 调用照相机拍照
     */
    private void takePhoto() {
        //创建存放文件的位置
        String imgPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "images" + File.separator;
        // The current time in milliseconds names each capture file, placed under an images folder
        // in the app's external pictures directory.
        File imageFile = new File(imgPath, System.currentTimeMillis() + ".jpg");
        // Creates the images folder on first use.
        if (!imageFile.getParentFile().exists()) {
            imageFile.getParentFile().mkdirs();
        }

        mImageUri = Uri.fromFile(imageFile);
        //从Androidmanifest中配置的FileProvider获取Uri
        mImageUri = FileProvider.getUriForFile(AlbumWebControlPanelActivity.this, getPackageName() + ".fileProvider", imageFile);
        Log.d(TAG, "mImageUri=" + mImageUri);
        Intent intent = new Intent();
        // 系统常量， 启动相机的关键
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        //pass the uri ,so the photo captured could be return as uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        //打开相机
        AlbumWebControlPanelActivity.this.startActivityForResult(intent, REQ_CAMERA);
    }

    /**
     * 调用相机录制视频
     */
    private void recordVideo() {
        //创建存放文件的位置
        String videoPath = getExternalFilesDir(Environment.DIRECTORY_MOVIES) + File.separator + "video" + File.separator;
        File videoFile = new File(videoPath, System.currentTimeMillis() + ".mp4");
        if (!videoFile.getParentFile().exists()) {
            videoFile.getParentFile().mkdirs();
        }
        // As in takePhoto, the file URI is immediately replaced by a FileProvider content URI for
        // the same file.
        mImageUri = Uri.fromFile(videoFile);
        //从Androidmanifest中配置的FileProvider获取Uri
        mImageUri = FileProvider.getUriForFile(AlbumWebControlPanelActivity.this, getPackageName() + ".fileProvider", videoFile);

        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0.5);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);//录制 多少秒
        //开始录制
        AlbumWebControlPanelActivity.this.startActivityForResult(intent, REQ_VIDEO);
    }

    /**
     * 调起系统相册选择图片
     */
    private void pickPhoto() {
        Intent intent = new Intent();
        //设置程序启动
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Only image types are offered, with multiple selection allowed; multi-picks come back as
        // ClipData, which onActivityResultAboveL reads.
        intent.setType("image/*");
        //支持多选
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        //开始选择
        AlbumWebControlPanelActivity.this.startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQ_PHOTO);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult===data="+data);
        // Other request codes are left to the base class call above.
        if (requestCode != REQ_CAMERA && requestCode != REQ_VIDEO && requestCode != REQ_PHOTO) {
            return;
        }
        //判断是否有文件路径回调
        if (mUploadMessage == null && mUploadCallbackAboveL == null) {
            // Nothing is pending, for instance after the request was already answered, so there is
            // nowhere to send a result.
            return;
        }
        //适配 5.0以下的版本
        Uri resultUri = null;
        // A cancelled or failed result passes null to the old-style callback; a capture that
        // returns no URI wrote to mImageUri.
        if (data != null && resultCode == RESULT_OK) {
            resultUri = data.getData();
        }
        // For example, REQ_CAMERA with RESULT_OK and no data URI gives mImageUri, while REQ_PHOTO
        // in the same case stays null.
        if (resultUri == null && resultCode == RESULT_OK && requestCode != REQ_PHOTO) resultUri = mImageUri;

        //判断文件回调不为空
        if (mUploadCallbackAboveL != null) {
            // The array callback builds its own result from the raw intent, so resultUri is only
            // used for the single-URI callback.
            onActivityResultAboveL(requestCode, resultCode, data);
        } else if (mUploadMessage != null) {
            //将 Uri 传给 H5页面
            mUploadMessage.onReceiveValue(resultUri);
            // Cleared so that a later result cannot answer the same request twice.
            mUploadMessage = null;
        }
    }

    /**
     * 处理回调返回的结果 >android5.0
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        数据内容
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResultAboveL===data="+data);
        Uri[] uris = null;
        if (resultCode == RESULT_OK) {
            // Precedence groups this as data == null, or (not the gallery and no data URI and no
            // ClipData). So a camera result that carries a data URI goes to the else branch
            // instead of using mImageUri.
            if (data == null || requestCode != REQ_PHOTO && data.getData() == null && data.getClipData() == null) {  //仅仅是录制视频或者拍照录像时 不会有回调数据，所以为空的话，返回拍照时 生成的 mImageUri即可
                uris = new Uri[]{mImageUri};
            } else {
                //当传递的是字符串时 dataString 有值，当传递的是2进制时，dataString 是不会有值的
                String dataString = data.getDataString();
                Log.d(TAG, "onActivityResultAboveL===dataString="+dataString);
                //多选时从 ClipData 中取出所有 Uri
                ClipData clipData = data.getClipData();
                // ClipData is read first: picking three images yields a three-element array, while
                // a single pick without ClipData is parsed from the data string.
                if (clipData != null) {
                    uris = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        uris[i] = item.getUri();
                    }
                } else if (dataString != null) {
                    uris = new Uri[]{Uri.parse(dataString)};
                }
            }

        }
        // A cancel, a failed result, or a result with neither ClipData nor a data string ends with
        // uris still null, and the page receives an empty array rather than null.
        if (uris != null) { //传递多张图片
            mUploadCallbackAboveL.onReceiveValue(uris);
        } else {
            mUploadCallbackAboveL.onReceiveValue(new Uri[0]);
        }
        // Clearing the field marks the request as answered for the next onActivityResult.
        mUploadCallbackAboveL = null;
    }
}

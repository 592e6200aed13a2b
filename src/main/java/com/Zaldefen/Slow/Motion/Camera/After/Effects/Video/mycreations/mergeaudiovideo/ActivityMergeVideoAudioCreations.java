/*
 * Shows the user's merged creations in one grid, either as videos read from MediaStore or as an
 * audio list built by UtilFunctionsMergeAudio, picked by the static viewFlag (1 video, 2 audio).
 * onCreate stores itself in the static OutputVideonavigation and finds the grid and empty-message
 * views, and the static initVideo, init, deleteVideo and handler all reach the screen through
 * those statics, so onCreate must run first. The tab buttons set viewFlag and reload. The handler
 * reloads whichever list viewFlag selects, and it is signalled after a delete's media scan or
 * after a successful edit result. Banner and interstitial ads run only while the purchase flag is
 * unset, and a contact picker flow writes a chosen file as that contact's ringtone.
 */
package com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.mergeaudiovideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.MainActivity;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.R;
import com.codeedifice.videoeditornew.AppFlags;
import com.codeedifice.videoeditornew.Settings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class ActivityMergeVideoAudioCreations extends Activity {
	/**
	 * Static handle on the live activity, reassigned on every onCreate; static helpers use it as
	 * their Context and to look up views.
	 */
	public static ActivityMergeVideoAudioCreations OutputVideonavigation = null;
	
	public static AdapterMergeVideo mGridAdapterVideoOutput;
	static Cursor videoCursorOutput;
	public static GridView imagegridOutput;
	/**
	 * Size of the list last loaded by initVideo or init; onCreate reads it after loading to decide
	 * the empty message.
	 */
	static int countimg = 0;
	static Settings setting;
	
	/**
	 * File chosen in setContactRingtone, read back when the contact picker (request 22) returns.
	 */
	String FilePath;
	
	/**
	 * First visible grid row saved by deleteVideo; each reload passes it to setSelection so the
	 * grid keeps its scroll position.
	 */
	public static int listFirstPos = 0;
	static LinearLayout emptyMsgText;
	
	public LinearLayout mVideoButton,mAudioButton;
	public int flag_isshowallbuceketsOutput = 1;
	static Button tvViewImg, tvEditImg, tvShareImg,tvDeleteImg;
	
	static Dialog audDialog;
	
	public static CustomAdapterMergeAudio customAdapter = null;
	static int viewFlag = 1;
	/**
	 * Only DATA is read when building models; SIZE and DATE_TAKEN appear in the query's filter and
	 * sort.
	 */
	static String[] proj = { MediaStore.Video.Media._ID,
			MediaStore.Video.Media.DATA,
			MediaStore.Video.Media.DISPLAY_NAME,
			MediaStore.Video.Media.SIZE, 
			MediaStore.Video.Media.DATE_TAKEN};
	
	// Over ride onCreate method.
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_my_creations_mergeaudiovideo);
			// Must be set before initVideo or init run below, since both store the item count
			// through it.
			setting = Settings.getSettings(this);
			if (savedInstanceState != null) {
				FilePath = savedInstanceState.getString("FilePath");
			}
			
			OutputVideonavigation = this;
	        imagegridOutput = findViewById(R.id.simpleListview);
	        currentPath = findViewById(R.id.txt);
	        viewFlag = 1;
	        mVideoButton = findViewById(R.id.btnSlowSpeed);
			mAudioButton = findViewById(R.id.btnFastSpeed);
			
			buttonEffect(mVideoButton);
			buttonEffect(mAudioButton);
			vVideo = findViewById(R.id.vSlow);
			vAudio = findViewById(R.id.vFast);
			
			// activityType 16 opens the audio tab; 15 and any other value open the video tab.
			if (AppFlags.activityType == 15) {
				viewFlag = 1;
			} else if (AppFlags.activityType == 16) {
					viewFlag = 2;
			} else {
				viewFlag = 1;
			}
			// Ads are skipped entirely once purchased; the banner stays GONE until onAdLoaded, so
			// an offline device or failed load shows nothing.
			if (!setting.getPurchaseFlag()) {
				if (MainActivity.interstitial != null
						&& MainActivity.interstitial.isLoaded()) {
					MainActivity.interstitial.show();
				}
				adView = findViewById(R.id.ad);
				adView.setVisibility(View.GONE);
				if (AppFlags.isOnline(this)) {
					adView.loadAd(new AdRequest.Builder().build());
					adView.setAdListener(new AdListener() {
						
						@Override
						public void onAdLoaded() {
							adView.setVisibility(View.VISIBLE);
						}
					});
				}
			}
			
			mVideoButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Each tab button sets viewFlag first so the reload and any later handler
					// message target that tab.
					viewFlag = 1;
					if (viewFlag==1) {
						initVideo();
					} else {
						init();
					}
					vVideo.setVisibility(View.VISIBLE);
					vAudio.setVisibility(View.GONE);
				}
			});
			mAudioButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					viewFlag = 2;
					if (viewFlag==1) {
						initVideo();
					} else {
						init();
					}
					vVideo.setVisibility(View.GONE);
					vAudio.setVisibility(View.VISIBLE);
				}
			});
			
			// Found before the first load below because initVideo and init set its visibility.
			emptyMsgText = findViewById(R.id.emptyView);
			
	        if (viewFlag==1) {
	        	initVideo();
	        	vVideo.setVisibility(View.VISIBLE);
				vAudio.setVisibility(View.GONE);
			} else {
				init();
				vVideo.setVisibility(View.GONE);
				vAudio.setVisibility(View.VISIBLE);
			}
	        if (countimg < 1) {
				emptyMsgText.setVisibility(View.VISIBLE);
			} else {
				emptyMsgText.setVisibility(View.GONE);
			}
		}

		@Override
		protected void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
			// Kept for the contact picker's result, which may reach a rebuilt screen.
			outState.putString("FilePath", FilePath);
		}

		@Override
		public void onStart() {
			super.onStart();
		}

		private static final int RESULT_EDIT_ACTIVITY = 3333;

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);

			// An edit screen returning RESULT_OK triggers a reload of the current tab; any
			// exception from sending is ignored.
			if (requestCode == RESULT_EDIT_ACTIVITY && resultCode == RESULT_OK) {
				try {
					handler.sendEmptyMessage(0);
				} catch (Exception e) {
				}
			}
			 
			if (requestCode == 22 && resultCode == RESULT_OK) {
				Uri u=data.getData();
				Uri playUri=Uri.fromFile(new File(FilePath));
				
				ContentValues values = new ContentValues();  
		        values.put(ContactsContract.Contacts.CUSTOM_RINGTONE,playUri.toString());  
		        getContentResolver().update(u, values, null, null);
		        Toast.makeText(ActivityMergeVideoAudioCreations.this, "Rigntone set!", Toast.LENGTH_SHORT).show();
			}
		}

		/**
		 * A no-argument Handler binds to the looper of the thread that initializes the class; any
		 * message, whatever its what value, reloads the current tab there, which lets the
		 * media-scan callback hand UI work back to that looper.
		 */
		public static Handler	handler	= new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if(viewFlag==1) {
					initVideo();
				} else {
					init();
				}
			}
		};
		
	
	private static void initVideo() {
		
		
		// Example: three matching videos give countimg 3, setVideoCount(3), a new adapter and a
		// hidden empty message; zero videos leave the stored count unchanged and show the message.
		countimg = 0;
		imagegridOutput.setVisibility(View.VISIBLE);
		
		ArrayList<MyCreationsMediaModelMergeVideo> listOfVideos = listOfVideos();
		countimg = listOfVideos.size();
		if(countimg>0) {
		setting.setVideoCount(countimg);
		}
		try {
			// Looked up again from the current activity so a rebuilt screen gets its own grid.
			imagegridOutput = OutputVideonavigation.findViewById(R.id.simpleListview);

			if (countimg > 0) {
				emptyMsgText.setVisibility(View.GONE);
				mGridAdapterVideoOutput = new AdapterMergeVideo(OutputVideonavigation, R.layout.adapter_gridview_my_creations, listOfVideos);
				imagegridOutput.setAdapter(mGridAdapterVideoOutput);
				imagegridOutput.setSelection(listFirstPos);
			} else {
				if (countimg >= 1 && videoCursorOutput!=null) {
					emptyMsgText.setVisibility(View.GONE);
				} else {
					emptyMsgText.setVisibility(View.VISIBLE);
				}
				 // With no videos the grid is hidden and a toast is shown alongside the empty
				 // message.
				 imagegridOutput.setVisibility(View.GONE); 
				Toast.makeText(OutputVideonavigation, "No video Found.", Toast.LENGTH_SHORT).show();
			}
		} finally {
			// Only videoCursorOutput is closed here. listOfVideos() already closed its own cursor.
			if (videoCursorOutput != null) {
				videoCursorOutput.close();
			}
		}

	}

	/**
	 * Queries MediaStore synchronously on the caller's thread, since loadInBackground runs inline,
	 * then turns each row's path into a model with a false flag and closes the cursor; a null
	 * cursor yields an empty list.
	 */
	public static ArrayList<MyCreationsMediaModelMergeVideo> listOfVideos(){
           System.gc();
        Cursor mVideosCursor = null;

        // Both tabs query the merged video folder, newest first
        if(viewFlag==1) {
        CursorLoader LoadData = new CursorLoader(OutputVideonavigation,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj,
                MediaStore.Video.Media.DATA + " like ?"
                        + " AND " + MediaStore.Video.Media.SIZE + " > ?",
                new String[] { "%CE_VideoEditor/MyMergeVideo%",
                        "0" }, MediaStore.Video.Media.DATE_TAKEN + " DESC");

        mVideosCursor = LoadData.loadInBackground();

        } else  {
            CursorLoader mCursorLoader = new CursorLoader(OutputVideonavigation, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    proj,
                    MediaStore.Video.Media.DATA + " like ?"
                            + " AND " + MediaStore.Video.Media.SIZE + " > ?",
                    new String[] { "%CE_VideoEditor/MyMergeVideo%",
                            "0" }, MediaStore.Video.Media.DATE_TAKEN + " DESC");

            mVideosCursor = mCursorLoader.loadInBackground();

        }

        ArrayList<MyCreationsMediaModelMergeVideo> listOfVideos = new ArrayList<MyCreationsMediaModelMergeVideo>();

        if (mVideosCursor != null) {

            // Checking the count first guarantees moveToFirst lands on a row before the do-while
            // reads it.
            if(mVideosCursor.getCount() > 0 ) {

                mVideosCursor.moveToFirst();

                do {
                    int dataColumnIndex = mVideosCursor.getColumnIndex(MediaStore.Video.Media.DATA);
                    MyCreationsMediaModelMergeVideo videoData = new MyCreationsMediaModelMergeVideo(
                            mVideosCursor.getString(dataColumnIndex).toString(), false);

                    listOfVideos.add(videoData);
                } while (mVideosCursor.moveToNext());

            }
            mVideosCursor.close();
        }
        return listOfVideos;

    }

	/**
	 * OK removes the MediaStore row, then rescans the path on a new thread; the scan callback
	 * signals the handler to rebuild the list. Cancel only closes the dialog.
	 */
	public static void deleteVideo(final String fileToDelete) {
		listFirstPos = imagegridOutput.getFirstVisiblePosition();
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(OutputVideonavigation);
		alertDialog.setTitle("Delete");
		alertDialog.setMessage("Do you want to delete this video?");
		alertDialog.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						deleteFileFromSDCard(fileToDelete);
						new Thread(new Runnable() {
							@Override
							public void run() {
								MediaScannerConnection
										.scanFile(
												OutputVideonavigation
														.getApplicationContext(),
												new String[] { fileToDelete },
												null,
												new MediaScannerConnection.OnScanCompletedListener() {
													@Override
													public void onScanCompleted(
															String path,
															Uri uri) {
														handler.sendEmptyMessage(0);

													}
												});

							}
						}).start();
					}
				});
		alertDialog.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		AlertDialog alert = alertDialog.create();
		alert.show();

	}

	/**
	 * Removes MediaStore video rows whose DATA equals the path exactly; a path with no row deletes
	 * nothing.
	 */
	static void deleteFileFromSDCard(String filePath) {
		OutputVideonavigation.getContentResolver()
				.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
						MediaStore.Video.Media.DATA + "=?",
						new String[] { filePath });
	}

	/**
	 * Scales by display density and adds 0.5 so the cast rounds half up: 7 at density 1.5 gives
	 * 10.5 + 0.5 = 11.
	 */
	public static int convertToDp(int input) {
		float scale = OutputVideonavigation.getResources()
				.getDisplayMetrics().density;
		return (int) (input * scale + 0.5f);
	}

	@SuppressLint("NewApi")
	private static int getDimension() {
			Display display = OutputVideonavigation.getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			int tempWidth = size.x;
			int tempHeight= size.y ;
			return (tempWidth<tempHeight)?tempWidth:tempHeight;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	AdView adView;

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null)
			adView.resume();
		// Hides the banner if the purchase flag became set while the screen was in the background.
		if (setting.getPurchaseFlag() && adView != null) {
			adView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPause() {
		if (adView != null)
			adView.pause();
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Failures while destroying the ad are swallowed so super.onDestroy always runs.
		try {
			if (adView != null)
				adView.destroy();
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	public static void DoneWithselectAudio(String filename) {
	}

	TextView currentPath;
	View vVideo, vAudio;

	public static void buttonEffect(View button) {
		button.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					// The 0x4d alpha lays a translucent black tint over the background while
					// pressed. ACTION_UP or ACTION_CANCEL clears it.
					v.getBackground()
							.setColorFilter(0x4d000000, PorterDuff.Mode.SRC_ATOP);
					v.invalidate();
					break;
				}
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL: {
					v.getBackground().clearColorFilter();
					v.invalidate();
					break;
				}

				}
				// Returning false leaves the event unconsumed, so the view's click listener still
				// fires after the tint is applied.
				return false;
			}
		});
	}

	public void actFinish(View v) {
		finish();
	}


	/**
	 * Function to load list view of output video audio
	 * */
	private static void init() {
		// The shared SONGS_LIST is emptied before being replaced; errors while clearing are
		// ignored.
		try {
			if (UtilFunctionsMergeAudio.SONGS_LIST != null
					&& UtilFunctionsMergeAudio.SONGS_LIST.size() > 0) {
				UtilFunctionsMergeAudio.SONGS_LIST.clear();
			}
		} catch (Exception e) {
		}
		imagegridOutput=null;
		System.gc();
		imagegridOutput=OutputVideonavigation.findViewById(R.id.simpleListview);
		UtilFunctionsMergeAudio.SONGS_LIST = UtilFunctionsMergeAudio
				.listOfSongs(OutputVideonavigation);

		countimg = UtilFunctionsMergeAudio.SONGS_LIST.size();
		// Unlike initVideo, the count is stored even when it is zero.
		setting.setVideoCount(countimg);
		// isShown is true only when the view and all its ancestors are visible; the grid is made
		// visible again here because initVideo may have hidden it.
		if (emptyMsgText.isShown() && countimg > 0) {
			emptyMsgText.setVisibility(View.GONE);
			imagegridOutput.setVisibility(View.VISIBLE);

		} else if (!emptyMsgText.isShown() && countimg < 1) {
			emptyMsgText.setVisibility(View.VISIBLE);


		}

		customAdapter = null;
		System.gc();
		// A fresh adapter is built over the shared SONGS_LIST on every reload, then the saved
		// scroll position is restored.
		customAdapter = new CustomAdapterMergeAudio(
				OutputVideonavigation,
				R.layout.adaptor_videolistitem,
				UtilFunctionsMergeAudio.SONGS_LIST);

		imagegridOutput.setAdapter(customAdapter);
		imagegridOutput.setSelection(listFirstPos);
		imagegridOutput.setFastScrollEnabled(true);

	}

	/**
	 * Keeps the file in FilePath, then opens the contact picker with request code 22;
	 * onActivityResult applies the ringtone to the picked contact.
	 */
	public void setContactRingtone(String file)
	{
		FilePath=file;
		Intent intent = new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI); 
		startActivityForResult(intent, 22);
	}
}

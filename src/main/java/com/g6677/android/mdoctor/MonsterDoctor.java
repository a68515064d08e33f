/*
 * Hosts the native game in a Cocos2dx activity and connects it to ad, analytics and reward
 * services. onCreate registers the activity as the game's handler, starts Tapjoy and Chartboost,
 * and lays an AdMob banner over the engine view, or finishes when OpenGL ES 2.0 is missing.
 * Lifecycle callbacks drive the Flurry and Chartboost sessions and the promotion alerts, while
 * onResume asks Tapjoy for points. A positive total is spent, then credited to the game through
 * the shared addPoint field.
 */
package com.g6677.android.mdoctor;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ConfigurationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.cocos2d.diguo.template.DDJni;
import com.cocos2d.diguo.template.GameHandlerInterface;
import com.cocos2d.diguo.template.PubShareService;
import com.cocos2d.diguo.template.SHUtil;
import com.flurry.android.FlurryAgent;
import com.g6677.spread.SpreadApi;
import com.g6677.spread.SpreadRewardUnlockInterface;
import com.g6677.spread.data.GSpreadRewardDownloadDO;
import com.g6677.spread.util.LanguageUtil;
import com.g6677.spread.util.SpreadUtil;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MonsterDoctor extends Cocos2dxActivity implements GameHandlerInterface,TapjoyNotifier,TapjoySpendPointsNotifier,SpreadRewardUnlockInterface
{
	public static final  int REQUEST_SELECT_PHOTO = 1;
	
	 /**
	  * Every Runnable in this class is posted here, either directly or through
	  * loadHandlerPostMethod, so view changes and dialogs run on the handler's thread.
	  */
	 public Handler mHandler = new Handler();
	 /**
	  * Created in loadAd. showAD and setADLayoutUp dereference it, so they rely on onCreate having
	  * reached loadAD.
	  */
	 AdView adView ;
	 /**
	  * Time of the last pause in milliseconds, starting at construction time. onResume compares
	  * against it for the 30-second re-show.
	  */
	 long prevTime = System.currentTimeMillis();
	 /**
	  * Points awaiting credit. It is set when a spend is requested, read when Tapjoy confirms the
	  * spend, and reset to 0 after the dialog.
	  */
	 private int addPoint = 0 ;
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		PubShareService.getInstance().setGameHandler(this);
		
		// Tapjoy must be connected before the next line fetches its instance and before onResume
		// queries points.
		TapjoyConnect.requestTapjoyConnect(this, "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");  
        TapjoyConnect.getTapjoyConnectInstance().setUserID(SpreadUtil.getDeviceID(this));
	
        initChartBoost();
        
		// On devices reporting less than ES 2.0 the activity finishes without adding the banner.
		if (detectOpenGLES20()) 
		{ 
			loadAD() ;
			DDJni.removeAD();
		} 
		else 
		{ 
			Log.d("activity", "don't support gles2.0");
			finish() ;
		}
	}
	
	/**
	 * Wraps the banner in a full-size RelativeLayout added over the given FrameLayout, so
	 * setADLayoutUp can later pin it to the top or bottom edge without touching the game view
	 * beneath.
	 */
	public void loadAd(FrameLayout layout)
	{
		//广告条
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		FrameLayout.LayoutParams frameParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT) ;
		// 加载属性
		RelativeLayout adParentLayout = new RelativeLayout( MonsterDoctor.this ) ;
		adParentLayout.setLayoutParams( frameParam );
		layout.addView( adParentLayout );
		
		// 手机屏幕适配
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// 广告位置顶部
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adView.setLayoutParams(params);
		
		adParentLayout.addView( adView ) ;
		// 请求广告
		adView.loadAd(new AdRequest());
	}
	
	@Override  
	public Cocos2dxGLSurfaceView onCreateView() {  
	        // Requests 5 red, 6 green, 5 blue bits with a 16-bit depth buffer and an 8-bit stencil
	        // buffer.
	        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);  
	        // 改变surface底图配置，不使用透明层。  
	        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);  
	        return glSurfaceView;  
	}  
	 
	static{
		// Runs when the class is first loaded, before any native game code is called.
		System.loadLibrary("game");
	}
	private boolean detectOpenGLES20() 
	{ 
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE); 
		ConfigurationInfo info = am.getDeviceConfigurationInfo(); 
		// reqGlEsVersion holds the major version in the upper 16 bits and the minor in the lower,
		// so 0x20000 is 2.0; a device reporting 0x10001 (1.1) fails.
		return (info.reqGlEsVersion >= 0x20000); 
	}


	private void loadAD() 
	{
		// The engine's FrameLayout, which holds the game view, is the content view.
		loadAd((FrameLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
	}

	@Override
	public void setADLayoutUp(final boolean up) 
	{
		//转像素  
		int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  
		        320, this.getResources().getDisplayMetrics());  
		// Truncated to int. At a display density of 1.5, the 320 by 50 dp banner becomes 480 by 75
		// pixels.
		int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  
		        50, this.getResources().getDisplayMetrics()); 
		
		
		// Posted to mHandler so the layout change runs on the handler's thread, not the caller's.
		Runnable r = new Runnable( ) 
		{  
			@Override
			public void run( ) 
			{  
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( width ,
								height);
				if( up )
				{
					params.addRule( RelativeLayout.ALIGN_PARENT_TOP);
				}
				else
				{
					params.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
				}
				// Replaces the params set in loadAd, so the banner now has a fixed size and only
				// the chosen alignment rule.
				adView.setLayoutParams( params ); 
			}  
		};  
		mHandler.post( r );
	}  

	/**
	 * False only until the first onResume of this activity instance.
	 */
	private boolean hasLaunched = false ;
	
	@Override
	protected void onPause()
	{
		super.onPause( ) ;	

		// Recorded so onResume can measure how long the activity stayed in the background.
		prevTime = System.currentTimeMillis();

		
	}
	
	@Override
	protected void onResume( ) 
	{ 
		super.onResume() ;  
		long currentTime = System.currentTimeMillis();
		
		// hasLaunched is false only before the first onResume, so the startup sequence below
		// runs once per activity instance.
		if( hasLaunched == false )
		{
			hasLaunched = true ;
			// The spread calls are posted, so they run after onResume returns.
			Runnable r = new Runnable( ) 
			{  
				@Override
				public void run( ) 
				{  
					// 第一次上报，并获取是否有宣传
					SpreadApi.startSpread( MonsterDoctor.this ) ;
					
					// 宣传有更新
					SpreadApi.showUpdateAlert( ) ;
					
					// 宣传无更新时，显示其他宣传
					SpreadApi.showNormalAlert( ) ;
					
					// 宣传下载激活上报
					SpreadApi.getInstance( ).sendRewardDownloadSuccessRequest();
				}  
			};  
			mHandler.post( r );
			
		}
		else
		{
			// 宣传下载激活上报
			SpreadApi.getInstance( ).sendRewardDownloadSuccessRequest();
			
			// A pause at t=0 followed by a resume at t=45000 ms shows the alert again; a 10-second
			// pause shows nothing.
			if( currentTime - prevTime >= 30000 )
			{
				SpreadApi.showNormalAlertAgain( this ) ;
			}
		}
		
		// The balance arrives later at getUpdatePoints or getUpdatePointsFailed.
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
	} 
	
	
	/**
	 * Spends the whole reported balance so it is credited once. addPoint keeps the amount until
	 * getSpendPointsResponse, and a total of 0 or less does nothing.
	 */
	@Override  
	public void getUpdatePoints(String currencyName, final int pointTotal) {  
		if(pointTotal>0){
			Runnable r = new Runnable() {
				public void run() {
					addPoint = pointTotal;
					TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(pointTotal,MonsterDoctor.this);
				}
			}; 
			loadHandlerPostMethod(r);
		    // if "total" is greater than 0 it means your user is eligible for a currency award.  
		}
	}

	@Override  
	public void getUpdatePointsFailed(String error) {  
		System.out.println("error");

	}

	
	
	/**
	 * Credits addPoint to game money, then posts a dialog that shows it and resets it. The
	 * pointTotal argument is not used, and when addPoint is 0 nothing happens.
	 */
	@Override
	public void getSpendPointsResponse(String currencyName, int pointTotal) {
		if(addPoint>0){
			PubShareService.getInstance().changeTotalMoney(addPoint);
		    Runnable r = new Runnable() {  
		        public void run() {  
		    		AlertDialog.Builder builder = new AlertDialog.Builder(MonsterDoctor.this);
		    		builder.setTitle("Free Coins!")
		    			   .setMessage("Congratulations! You have earned "+addPoint+" coins!")
		    			   .setCancelable(true)
		    			   .setNegativeButton(LanguageUtil.getStringByKey("ok"), new DialogInterface.OnClickListener()
		    			   {
		    			       public void onClick(DialogInterface dialog, int id){}
		    			   });
		    		
		    		AlertDialog alert = builder.create();
		    		alert.show();
		    		
		    		// Reset only after the message has read addPoint.
		    		addPoint = 0;

		        }  
		    };  
		    loadHandlerPostMethod(r);									
		}
		
	}

	@Override
	public void getSpendPointsResponseFailed(String error) {
		
	}
	
	@Override  
	protected void onStart() {  
		super.onStart();  
		// Enable Flurry AppCircle @ start session
		FlurryAgent.setCatalogIntentName("com.g6677.android.mdoctor.Flurry");
		FlurryAgent.enableAppCircle( );
		FlurryAgent.onStartSession( this, "YOUR_FLURRY_API_KEY" );
		
	    Chartboost cb = Chartboost.sharedChartboost();  
	    cb.onStart(this);	   
	    
	} 

	@Override  
	protected void onStop() {  
		super.onStop();

		// End Flurry Session
		FlurryAgent.onEndSession(this);
		
		Chartboost cb = Chartboost.sharedChartboost();  
		cb.onStop(this);  
	}  

	@Override  
	public void onBackPressed() {  
	    Chartboost cb = Chartboost.sharedChartboost();  
	    // Chartboost gets the back key first; the activity handles it only when Chartboost returns
	    // false.
	    if (!cb.onBackPressed())  
	        super.onBackPressed();  
	}  
	
	@Override
	public void loadHandlerPostMethod(Runnable r) {
		mHandler.post( r );
	}

	@Override
	public void purchaseItemWithPuchaseID(String puchaseID) {
		
	}
	
	/**
	 * INVISIBLE hides the banner but keeps its space in the layout.
	 */
	@Override  
	public void showAD(final boolean isShow) { 
		if( isShow )
		{
			adView.setVisibility( View.VISIBLE ) ;
		}
		else
		{
			adView.setVisibility( View.INVISIBLE ) ;
		}
	}

	
	/**
	 * Chartboost is created, given a session and has an interstitial cached once, from onCreate;
	 * onStart and onStop then reuse the shared instance.
	 */
	private void initChartBoost(){
		Chartboost cb = Chartboost.sharedChartboost();  
		String appId = "YOUR_CHARTBOOST_APP_ID"; // your app ID  
		String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE"; // your app signature  
		cb.onCreate(this, appId, appSignature, null);   
		cb.startSession();  
		cb.cacheInterstitial();  
	}

	@Override
	public void rewardUnlockSuccess(String productName,String localWallID)
	{
		// IAPUnlock flag
		SHUtil.setIAPUnlock(productName, this);
		
		String wallContent = localWallID;
		// A null or empty wall id falls back to the text "this item".
		if(wallContent == null || wallContent.equals("")){
			wallContent = "this item";
		}
		
		// Notify native side to unlock content
		PubShareService.getInstance().productPurchaseSucceeded(productName);
		showDialog("Unlock Success!", "You have Unlocked "+wallContent+"!");
	}
	
	@Override
	public void didReceiveRewardResponse(GSpreadRewardDownloadDO reward) {
		// A non-null reward forwards its icon and app fields with a success flag, while null
		// reports failure instead.
		if(null != reward)
		{
			PubShareService.getInstance().didReceiveRewardResponse(true, reward.getSmallIconUrl(), reward.getNormalDO().getAppName(), reward.getNormalDO().getAppAddress(),  reward.getNormalDO().getAppID(),reward.getNormalDO().getAppLocalUrl());

		}
		else
		{
			PubShareService.getInstance().didFailToReceiveRewardResponse();
		}
	}

	private native void nativePhotoIsPickedWithPath(String path);
}

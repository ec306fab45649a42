/*
 * Hosts the Cocos2d-x game activity and connects it to ad, analytics and device features. onCreate
 * publishes the instance in the static mActivity, registers the JNI class name, sets up the ad
 * objects and builds an instance Handler. Each public show or update method only posts a message
 * code to that handler, which makes the SDK call later on the UI thread. Static helpers rely on
 * mActivity and use runOnUiThread. Score refreshes query the point balance, spend all of it, and
 * forward it to native code only if spending succeeds.
 */
package com.norderix.fish.simple_ch;

import a.b.c.CommonManager;
import a.b.c.DynamicSdkManager;
import a.b.c.OWManager;
import a.b.c.listener.IPointsListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.chance.ads.AdRequest;
import com.chance.ads.InterstitialAd;
import com.chance.ads.MoreGameAd;
import com.chance.ads.OfferWallAd;
import com.chance.exception.PBException;
import com.chance.listener.AdListener;
import com.umeng.mobclickcpp.MobClickCppHelper;
import com.norderix.ShopHandler;
import com.norderix.Utils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * AdListener receives callbacks from the interstitial and more-games ads. IPointsListener receives
 * callbacks from OWManager. onCreate registers this same instance with each of them.
 */
public class  fish extends Cocos2dxActivity implements AdListener, IPointsListener{
	public static final String ISSUCCESS = "is_success";  // 计费点购买是否成功
	public static final String GOODSID = "goods_id";   // 计费点的ID
	public static final String GOODSNAME = "goods_name";   // 计费点商品名称
	public static final String REALPRICE = "real_price";  // 实际计费点价格
	public static final String ORDERID = "user_order_id";   // 订单编号
	public static final String ERROMSG = "error_msg";   // 错误信息
	public static final String ERROCODE = "error_code";   // 错误代码

    static {	
         // Runs when the class is first initialized, so the library is loaded before any native
         // method here, in ShopHandler or in Utils can be called.
         System.loadLibrary("cocos2dcpp");
    }
    /**
     * Assigned in onCreate; every static helper and mHandler dereference it, so none of them may
     * run before the activity is created.
     */
    public static Cocos2dxActivity mActivity = null;
    /**
     * Built in onCreate; the show and update methods call obtainMessage on it, so calling them
     * before onCreate throws a NullPointerException.
     */
    private Handler handler;

    /**
     * Holds the last address passed to openURL.
     */
    public static String m_urladdr = "";
    /**
     * Passed to nativeBuySuccess when a "true" result arrives; starts at -1.
     */
    public static int mToken = -1;
	/**
	 * Each branch of mHandler dismisses it only if it is non-null.
	 */
	public static Dialog mWaitingDialog = null;

    // 购买结果处理：关闭等待框并提示结果
    public static Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.obj must be a String or the cast throws ClassCastException. "true" and "false"
			// are matched exactly; any other value, null included, takes the last branch.
			String pSuccess = (String) msg.obj;
			if ("true".equals(pSuccess)) {
				if (mWaitingDialog != null) {
					mWaitingDialog.dismiss();
				}
				Toast.makeText(mActivity,
						"\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u59d0\u5016\u951f\u754c\u5158\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u9289\ue21b\u5af9\u95bf\u71b6\u7c99\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u9288\u55ed\u62f7\u9411\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u59d0\u5016\u951f\u754c\u5158\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u9288\u55ed\u62f7\u9411\u65a4\u62f7\u951f\u4ecb\u6553\u951f\ufffd",
						Toast.LENGTH_LONG).show();
				// Runs after the dialog is dismissed and the toast is queued; only this branch
				// reports success to native code.
				ShopHandler.nativeBuySuccess(mToken);
			} else if ("false".equals(pSuccess)) {
				if (mWaitingDialog != null) {
					mWaitingDialog.dismiss();
				}
				// Both parts stay empty, so the failure toast ends with the fixed text followed by
				// a single space.
				String pErrorCode = "";
				String pErrorMsg = "";
				Toast.makeText(mActivity,
						"\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u59d0\u5016\u951f\u754c\u5158\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u9289\ue21b\u5af9\u95bf\u71b6\u7c99\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u9289\u30ef\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u95bf\u71ba\u666b\u951f\u65a4\u62f7\u95bf\u71b8\u67bb\u93b7\u70fd\u6553\u93c2\u3086\u5af9\u951f\u65a4\u62f7\u951f\u4ecb\u6553\u951f\ufffd \u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u59d0\u5016\u951f\u754c\u5158\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u4ecb\u6553\u93c2\u3086\u5af9\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u59d0\u513b\u93b7\u70fd\u6553\u93c2\u3086\u5af9\u95bf\u71b8\u67bb\u93b7\u51e4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u9288\u55ed\u62f7\u9351\u3086\u5af9\u95bf\u71b8\u67bb\u93b7\u51e4\u62f7\u951f\u65a4\u62f7\u95bf\u71c2\u62f7"
						+ pErrorMsg + " " + pErrorCode, Toast.LENGTH_LONG).show();
				// Only the "false" branch hides the native waiting layer; the other two branches
				// do not call it.
				ShopHandler.nativeHideWaitingLayer();
			} else {
				if (mWaitingDialog != null) {
					mWaitingDialog.dismiss();
				}
				Toast.makeText(mActivity,
						"\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u59d0\u5016\u951f\u754c\u5158\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u9289\ue21b\u5af9\u95bf\u71b6\u7c99\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u9288\u55ed\u62f7\u9411\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u95bf\u71ba\u666b\u951f\u85c9\u61a1\u951f\u4ecb\u6531\u7035\u517c\u6f4f\u9410\ue10a\u62f7\u9411\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u59d0\u513b\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u82a5\u7992\u951f\u4ecb\u6553\u93c2\u3086\u5af9\u951f\u65a4\u62f7\u951f\u4ecb\u6553\u951f\ufffd",
						Toast.LENGTH_LONG).show();
			}
			// Logs the raw result for every branch; a null obj is printed as "null".
			Log.i("TAG",
					"\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u59d0\u5016\u951f\u754c\u5158\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u9288\u55ed\u62f7\u9411\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u59d0\u5016\u951f\u85c9\u5696\u93b7\u70fd\u6553\u93c2\u3086\u5af9\u951f\u65a4\u62f7\u951f\u4ecb\u6553\u93c2\u3086\u5af9\u95bf\u71b6\u7c99\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u9288\u55ed\u62f7\u9411\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u59d0\u5016\u951f\u754c\u5158\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u9288\u55ed\u62f7\u951f\ufffd:"
					+ pSuccess);
		}
	};
     
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Assigned right after super.onCreate so the static helpers and mHandler can reach the
        // activity.
        mActivity = this;        
        // A JNI-style path (slashes, not dots) that matches this class; it has to change if the
        // class is renamed or moved.
        Utils.nativeSetJniClassName("com/norderix/fish/simple_ch/fish");
        
      //统计API
        MobClickCppHelper.init(this);
        
        //池塘插页广告
        adInterChance=new InterstitialAd(this);
        // Created once here; handler code 3 loads and shows it on each request.
        adInterChance.setPlacementID(placementIDInterChance);
        adInterChance.setCloseMode(1);
        adInterChance.setDisplayTime(15);
        adInterChance.setAdListener(this);
        adInterChance.donotReloadAfterClose();//不自动重新加载广告
        
        
        //池塘推荐广告
        adMoreGameChance = new MoreGameAd(this);
        // Not loaded here; handler code 4 loads it just before showing it.
        adMoreGameChance.setAdListener(this);
        
        
        //池塘积分墙广告
        adOfferWallChance=new OfferWallAd(this);
        // Unlike the other two ad objects, the offer wall is loaded once at creation, and code 5
        // shows it without reloading.
        adOfferWallChance.loadAd(new AdRequest());
       
        
        // 有米积分墙
        CommonManager.getInstance(this).init("1280154492509e24", "4e39e661e45890a7", false);
        CommonManager.getInstance(this).setUserDataCollect(true);
        DynamicSdkManager.getInstance(this).initNormalAd();
        OWManager.getInstance(this).initOfferWall();
        
        // Receives onPointBalanceChange; onDestroy unregisters it before releasing the offer wall.
        OWManager.getInstance(this).registerPointsChangeListener(this);

		// Created on the UI thread that runs onCreate, so every SDK call below runs there
		// whichever thread sent the message.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Codes: 0 spot ad, 1 offer wall activity, 2 and 6 score refreshes, 3 to 5 the ad
				// objects created in onCreate, 10 exit; any other code is ignored.
				switch (msg.what) {
					case 0:					
							DynamicSdkManager.getInstance(fish.this).showSpot(fish.this); // 展示插播广告	
						break;
					
					case 1:
						
							OWManager.getInstance(fish.this).showOfferWallActivity(); // 展示积分墙广告
						
						break;
					case 2:
						// Code 2 spends the OWManager balance; code 6 spends the OfferWallAd
						// balance.
						refreshYoumiJiFenWallScore();
						break;
					case 3:
						// The interstitial is not reloaded after closing, so each request loads it.
						adInterChance.loadAd(new AdRequest());
						try {
							// A PBException is only printed, so a failed show sends nothing back
							// to the game.
							adInterChance.showFloatView(fish.this);
						} catch (PBException e) {
							e.printStackTrace();
						}
						break;
					case 4:
						adMoreGameChance.loadAd(new AdRequest());
						try {
							adMoreGameChance.showFloatView(fish.this, 1.0, placementIDMoreGameChance);
						} catch (PBException e) {
							e.printStackTrace();
						}						
						break;
					case 5:
						try {
							// Shows the offer wall that was loaded in onCreate; nothing is
							// reloaded here.
							adOfferWallChance.showFloatView(fish.this, 1.0, placementIDOfferWallChance);
						} catch (PBException e) {
							e.printStackTrace();
						}	
						break;	
					case 6:
						refreshChuKongJiFenWallScore();
						break;	
					// exitApplication sends code 10; it ends the process without saving.
					case 10:
						killProcess();
						break;
				}
			}
		};
    }

  	@Override
  	protected void onResume() {
  		super.onResume();
  	}
	
	// 设置16位像素
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// setEGLConfigChooser takes red, green, blue, alpha, depth and stencil bits: 5-6-5 color
		// with no alpha gives 16-bit pixels, plus a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// 使用16位像素
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}	
        
    /**
     * Needs mActivity from onCreate; getDeviceId also requires the READ_PHONE_STATE permission or
     * it throws SecurityException.
     */
    public static String getIMEI(){
    	// The call may return null on devices without telephony.
    	return ((TelephonyManager)mActivity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }
    
    // 打开网页
	public static void openURL(final String addr){
		// Stored on the calling thread before the UI-thread post, so it is updated even if
		// starting the view intent fails later.
		m_urladdr = addr;
		mActivity.runOnUiThread(new Runnable() {
            public void run() {
				// Uri.parse does not validate; if no app can handle the address, startActivity
				// throws ActivityNotFoundException on the UI thread.
				Uri uri = Uri.parse(addr);
				mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });
    }

    // 关闭游戏
    public static void exitGame() {
    	// runOnUiThread lets callers on any thread request the dialog; it is built and shown on
    	// the UI thread.
    	mActivity.runOnUiThread(new Runnable() {
            public void run() {
				AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity);
				mBuilder.setTitle("退出");
				mBuilder.setMessage("是否退出游戏?");
				mBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Confirming passes save and exit to native code; the Java side does not
						// finish the activity itself.
						Utils.nativeSaveDataAndExit();
					};
				});

				mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Cancelling only closes the dialog, and the game keeps running.
						dialog.dismiss();
					}
				});

				mBuilder.create().show();
            }
        });
    }
    
    
    /*------------------------------------  池塘积分墙 ----------------------------------------------*/
    //积分墙积分显示
    private void refreshChuKongJiFenWallScore(){
    	// Spend the whole Chance balance, and only then send it to the game.
    	int myPointBalance = (int)adOfferWallChance.queryPoints();
    	// Example: a balance of 120 calls spendPoints(120); if it returns true the game receives
    	// 120, otherwise it receives nothing. A zero balance still calls spendPoints(0).
    	boolean isSuccess = adOfferWallChance.spendPoints(myPointBalance);
    	if(isSuccess)
    	{
    		Utils.nativeSendJiFenWallScore(myPointBalance);
    	}
    }
    	
    
	//池塘积分墙
	OfferWallAd adOfferWallChance;
	String placementIDOfferWallChance = "861712496nnxh5z";    
    
	/**
	 * Callable from any thread, because it only posts code 5 to the handler.
	 */
	public void showChuKongJiFenWallAd(){		
		Message msg=handler.obtainMessage();
    	msg.what=5; 
    	handler.sendMessage(msg);
	}
	
	/**
	 * Spending and forwarding happen later on the handler thread, so the game gets the score after
	 * this returns.
	 */
	public void updateChuKongJiFenWallScore(){
		Message msg=handler.obtainMessage();
    	msg.what=6; 
    	handler.sendMessage(msg);		
	}

    /*------------------------------------------ 池塘自动显示插页 -------------------------------------*/
	InterstitialAd adInterChance;
	String placementIDInterChance = "861712496nl3ss1";	
	
	/**
	 * Sends code 10, which ends the process.
	 */
	public void exitApplication(){
		Message msg=handler.obtainMessage();
    	msg.what=10; 
    	handler.sendMessage(msg);
	}
	
    /**
     * The interstitial and splash requests both post code 3, so they show the same interstitial
     * ad.
     */
    public void showChuKongInterstitialAd(){ 
		Message msg=handler.obtainMessage();
    	msg.what=3; 
    	handler.sendMessage(msg);
    }

    public void showChuKongSplashAd(){ 
    	Message msg=handler.obtainMessage();
    	msg.what=3; 
    	handler.sendMessage(msg);
    }

    //池塘推荐界面
    MoreGameAd adMoreGameChance;
	String placementIDMoreGameChance = "861712496nnxh4w";	

	/**
	 * Posts code 4, which loads and then shows the more-games ad.
	 */
	public void showChuKongRecommandAd(){ 
		Message msg=handler.obtainMessage();
    	msg.what=4; 
    	handler.sendMessage(msg);
    }
   
    // 有米积分
    public void showYoumiInterstitialAd() { 
		// The interstitial and splash requests here both post code 0, showing the same
		// DynamicSdkManager spot ad.
		Message msg=handler.obtainMessage();
    	msg.what=0;   	
    	handler.sendMessage(msg);
	    }
	    
    public void showYoumiSplashAd() {
		Message msg=handler.obtainMessage();
    	msg.what=0;  	
    	handler.sendMessage(msg);
    }
    
    // 有米推荐
    public void showYoumiRecommandAd() {
		// The recommend and offer-wall requests both post code 1 and open the same offer wall
		// activity.
		Message msg=handler.obtainMessage();
    	msg.what=1;   	
    	handler.sendMessage(msg);
    }
    public void showYoumiJiFenWallAd() {
		Message msg=handler.obtainMessage();
    	msg.what=1;   	
    	handler.sendMessage(msg);
    }
	    
    /**
     * Posts code 2; the score reaches native code later through refreshYoumiJiFenWallScore.
     */
    public void updateYoumiJiFenWallScore() {
		Message msg=handler.obtainMessage();
    	msg.what=2;   	
    	handler.sendMessage(msg);
    }
    private void refreshYoumiJiFenWallScore() {    	    
        // 查询当前用户积分信息
        int myPointBalance = OWManager.getInstance(this).queryPoints();
        // The balance is logged before it is spent, so the log shows the amount that was attempted
        // even if spending fails.
        Log.d("fishing............", String.valueOf(myPointBalance));      
        // 消费全部积分，成功后再发送给游戏
        boolean isSuccess = OWManager.getInstance(this).spendPoints(myPointBalance);
        if(isSuccess)
        {
        	Utils.nativeSendJiFenWallScore(myPointBalance);    
        }
    }


// -----------------------------------------  有米回调  -----------------------------------------------	
	@Override
	public void onPointBalanceChange(int pointBalance) {
	}	



    /**
     * This method and the following show and update methods through showBaiduJiFenWallAd have
     * empty bodies, so calls to them have no effect.
     */
    public void showQumiInterstitialAd(){      
    }
    public void showQumiSplashAd(){
    }
    public void showQumiRecommandAd(){       
    }
    public void showQumiJiFenWallAd(){       
    }     
    public void updateQumiJiFenWallScore(){
    }

    public void showBaiduRecommandAd(){   	
    }

    public void showBaiduJiFenWallAd(){        
    }
    
    
    //------------------------------------------池塘回调---------------------------------------------- 
	@Override
	public void onDismissScreen() {
	}

	/**
	 * Load failures of the interstitial and more-games ads arrive here with nothing retried; the
	 * next code 3 or 4 request loads the ad again.
	 */
	@Override
	public void onFailedToReceiveAd(PBException error) {
		error.getErrorCode();//广告加载失败原因
	}

	@Override
	public void onPresentScreen() {	
	}

	@Override
	public void onReceiveAd() {	
	}
	
   	@Override
   	protected void onDestroy() {
   		// Reverses the listener registration from onCreate before the offer wall is released.
   		OWManager.getInstance(this).unRegisterPointsChangeListener(this);
   		OWManager.getInstance(this).releaseOfferWall();
   	    super.onDestroy();
   	    // Called after super.onDestroy, together with adMoreGameChance.destroy.
   	    DynamicSdkManager.getInstance(this).onAppDestroy();
   		
   		adMoreGameChance.destroy();

   	}
    /**
     * Returns the static Cocos2dxActivity context, typed as Object.
     */
    public static Object getActivity() {
    	return getContext();
    }
    
    
    // 直接结束进程
	private void killProcess() {  
		// Ends the process at once, skipping the confirm dialog and the native save that exitGame
		// goes through.
		System.exit(0);
   }  
}

/*
 * Shows a splash screen whose Lottie animation, when it ends, runs first-launch setup, sends an
 * event log, opens MainActivity and closes itself. An incoming extra id of 103 skips this and
 * forwards all extras straight to MainActivity. Meanwhile a GLSurfaceView renderer reads the GPU
 * renderer, vendor and version strings into RemoteRequest on the GL thread.
 */
package cn.u3.mobile.ui.activity

import android.content.Intent
import android.opengl.GLSurfaceView
import cn.u3.mobile.MainActivity
import cn.u3.mobile.R
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.ui.binding.LottieAnimationBindingAdapter
import cn.u3.mobile.commonsdk.app.utils.cache.hawk.HawkCommon
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.RemoteRequest
import cn.u3.mobile.commonsdk.app.utils.permission.isAgreeStorage
import cn.u3.mobile.commonsdk.app.utils.statistics.point.DevicesEvent
import cn.u3.mobile.databinding.SplashActivityBinding
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.orhanobut.hawk.Hawk
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class LaunchActivity :
    BaseActivity<BaseViewModel, SplashActivityBinding>() {
    override fun layoutId(): Int {
        // When the task is brought to the front from an existing instance, this new splash copy
        // finishes at once, though the layout id is still returned either way.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
        }
        return R.layout.splash_activity
    }

    override fun initData() {
        externalIntentData()
        //背景动画监听
        LottieAnimationBindingAdapter.setOnAnimListener(
            findViewById<LottieAnimationView>(R.id.splash_lottie),
            onAnimationEnd = {
                goToMainDoing()
            }
        )
        //获取GPU信息
        val glSurfaceView = findViewById<GLSurfaceView>(R.id.glSurfaceView)
        // An OpenGL ES 1.x context with 8-bit RGBA and no depth or stencil buffer is enough for
        // the GL10 string queries below.
        glSurfaceView.setEGLContextClientVersion(1)
        glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 0, 0)
        glSurfaceView.setRenderer(object : GLSurfaceView.Renderer {
            // Runs on the GL thread once the surface exists; nothing is ever drawn because the
            // other two callbacks are empty.
            override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
                if (gl != null) {
                    RemoteRequest.gpuRenderer = gl.glGetString(GL10.GL_RENDERER)
                    RemoteRequest.gpuVendor = gl.glGetString(GL10.GL_VENDOR)
                    RemoteRequest.gpuVersion = gl.glGetString(GL10.GL_VERSION)
                }
            }

            override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {

            }

            override fun onDrawFrame(gl: GL10?) {

            }
        })
    }

    private fun goToMainDoing() {
        // The flag defaults to false, so the picture and audio are inserted only on the first
        // launch where storage consent is given; without consent the flag stays unset and
        // insertion is tried again on a later launch.
        if (!Hawk.get(HawkCommon.firstStartApp, false) && isAgreeStorage()) {
            //第一次启动app 添加一张照片和音乐到数据库
            downloadViewModel.firstInsertALocalPicture()
            downloadViewModel.firstInsertALocalAudio()
            Hawk.put(HawkCommon.firstStartApp, true)
        }
        //发送埋点
        DevicesEvent.sendThrowableEventLogRequest()
        ActivityUtils.startActivity(MainActivity::class.java)
        finish()
    }

    private fun externalIntentData() {
        if (intent != null) {
            // A missing extra yields -1, which never matches, so ordinary launches fall through to
            // the animation path.
            val id = intent.getIntExtra("id", -1)
            if (id == 103) {
                val mainIntent = Intent(this, MainActivity::class.java)
                mainIntent.putExtras(getIntent())
                ActivityUtils.startActivity(mainIntent)
                finish()
            }
        }
    }

    override fun onBackKeyDown() {

    }
}

/*
 * Shows the start screen that lists the front-page templates and sets up the services around it.
 * During onCreate it asks for the notification permission and starts Mobile Ads initialization,
 * guarded by the SettingsManager flags. It also requests the messaging token and fetches the
 * analytics instance. It then either shows a no-internet dialog or requests one interstitial ad.
 * Finally it binds a single-column list of twenty template drawables to TemplateAdapter. The
 * @JvmField members are exposed as plain fields to other classes handed this activity.
 */
package com.telrevo.frontpagemaker

import runnables.DispatchRunnable

import app.frontpage.NotificationCallbacks
import app.frontpage.DismissListener
import templates.InitializationListener
import app.frontpage.TemplateAdapter
import app.frontpage.InterstitialLoadCallback

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.ads.He
import com.google.android.gms.internal.ads.Tm
import com.google.android.gms.internal.ads.Y7
import com.google.android.gms.internal.ads.ab
import com.google.android.gms.internal.ads.db
import com.google.android.gms.internal.ads.w8
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

import adsinit.SettingsManager
import adsinit.AdsFlags

import adsutil.AdsExecutors
import adsutil.AdsLog

import analyticsutil.AnalyticsProvider

class TemplateSelectionActivity : AppCompatActivity() {

    private lateinit var recyclerView: RecyclerView
    /**
     * Stays null until an ad has been stored here. loadInterstitialAd only sends a request while
     * it is null.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Set to true before the load request is sent, so repeated calls don't start a second request.
     * Nothing in this class sets it back.
     */
    @JvmField var adRequested = false
    @JvmField val logTag = "GGLADS"
    @JvmField var analytics : FirebaseAnalytics? = null

    // Launcher for the notification permission request
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContract(2), NotificationCallbacks(this))

    /**
     * On API 33 and later, POST_NOTIFICATIONS is a runtime permission. Earlier versions get no
     * prompt, and a permission already granted is not asked for again.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the content view (layout)
        setContentView(R.layout.activity_template_selection)

        askNotificationPermission()

        // Initialize the Mobile Ads SDK
        val initializationListener = InitializationListener()
        val settingsManager = SettingsManager.getInstance()
        var startInitialization = false
        // Decides under the lock which caller starts the work. The first caller finds neither flag
        // set, marks initializing, and registers its listener. A caller arriving while
        // initializing only adds its listener, so just one caller starts initialization.
        synchronized(settingsManager.lock) {
            if (settingsManager.initializing) {
                settingsManager.listeners.add(initializationListener)
            } else if (!settingsManager.initialized) {
                settingsManager.initializing = true
                settingsManager.listeners.add(initializationListener)
                startInitialization = true
            } else {
                settingsManager.initializationStatus()
            }
        }
        if (startInitialization) {
            // The startup steps run outside the flag lock but under serviceLock.
            synchronized(settingsManager.serviceLock) {
                try {
                    settingsManager.prepare(this)
                    settingsManager.service.setCallback(Tm(settingsManager, 1))
                    settingsManager.service.setProvider(db())
                } catch (e: RemoteException) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e)
                }
                Y7.a(this@TemplateSelectionActivity)
                val onBackgroundThread: Boolean =
                    w8.a.t() as Boolean
                // The work goes to AdsExecutors.background only when w8.a.t() and the flag stored
                // under Y7.ja are both true. Otherwise, that same flag together with w8.b.t()
                // selects AdsExecutors.secondary. If neither pair holds, initialization runs
                // synchronously on the calling thread, which here is the main thread inside
                // onCreate.
                if (onBackgroundThread && (AdsFlags.instance.store.read(Y7.ja) as Boolean)) {
                    AdsLog.info("Initializing on bg thread")
                    AdsExecutors.background.execute(ab(
                        settingsManager,
                        this@TemplateSelectionActivity
                    )
                    )
                } else {
                    val onSecondaryExecutor: Boolean =
                        w8.b.t() as Boolean
                    if (onSecondaryExecutor && (AdsFlags.instance.store.read(
                            Y7.ja
                        ) as Boolean)
                    ) {
                        AdsExecutors.secondary.execute(He(
                            settingsManager,
                            25,
                            this@TemplateSelectionActivity
                        )
                        )
                    } else {
                        AdsLog.info("Initializing on calling thread")
                        settingsManager.initialize(this@TemplateSelectionActivity)
                    }
                }
            }
        }

        // get token
        val messaging = FirebaseMessaging.getInstance()
        val tokenSource = TaskCompletionSource()
        // The token request runs on messaging's executor and completes tokenSource. The listener
        // attached next fires once that task finishes, whether it succeeds or fails.
        messaging.f.execute(DispatchRunnable(messaging, 7, tokenSource))
        tokenSource.task.addOnCompleteListener(NotificationCallbacks(this))
        analytics = AnalyticsProvider.get()

        // When offline, only the dialog appears and no ad is requested here. The template list
        // below is still built either way.
        if (!isNetworkAvailable(this)) {
            showNoInternetDialog()
        } else {
            loadInterstitialAd()
        }
        // Initialize RecyclerView
        recyclerView = findViewById(R.id.templateRecyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, 1)  // 1 column for vertical list

        // Define a list of template icons
        val templateIcons = arrayOf(
            R.drawable.template_1_1,
            R.drawable.template_1_2,
            R.drawable.template_2_1,
            R.drawable.template_2_2,
            R.drawable.template_3_1,
            R.drawable.template_3_2,
            R.drawable.template_4_1,
            R.drawable.template_4_2,
            R.drawable.template_5_1,
            R.drawable.template_5_2,
            R.drawable.template_6_1,
            R.drawable.template_6_2,
            R.drawable.template_7_1,
            R.drawable.template_7_2,
            R.drawable.template_8_1,
            R.drawable.template_8_2,
            R.drawable.template_9_1,
            R.drawable.template_9_2,
            R.drawable.template_10_1,
            R.drawable.template_10_2
        )

        // Set the adapter for the RecyclerView
        recyclerView.adapter = TemplateAdapter(this, templateIcons,this)
    }

    fun showNoInternetDialog() {
        val builder = AlertDialog.Builder(this)
        builder.params.title = "Internet Connection not Found."
        builder.params.message = "Try Again..."
        // With cancelable false, neither back nor an outside tap closes the dialog, so only the OK
        // button's listener handles it.
        builder.params.cancelable = false
        builder.setPositiveButton("OK", DismissListener(3))
        builder.create()
        builder.create().show()
        Toast
            .makeText(
                this,
                "Internet Connection is not Found",
                Toast.LENGTH_LONG
            )
            .show()
    }

    fun loadInterstitialAd() {
        // A request goes out only when none has been marked as sent and no ad is held. For
        // example, a second call right after the first finds adRequested true and does nothing.
        if (!adRequested && interstitialAd == null) {
            adRequested = true

            val adRequest = AdRequest(AdRequest.Builder(14))
            InterstitialAd.load(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                InterstitialLoadCallback(this)
            )
        }
    }

    companion object {
        /**
         * Returns true only if the active network reports the internet capability. With no active
         * network, the capabilities lookup gives null and the result is false. The capability
         * means the network claims internet access, not that access has been verified.
         */
        @JvmStatic fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }
}

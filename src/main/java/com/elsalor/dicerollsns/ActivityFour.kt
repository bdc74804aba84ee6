/*
 * Runs a screen of four dice: it inflates a view binding and ties each control to a small listener
 * object that takes this activity and an integer code. It keeps the dice faces, hold flags, theme
 * and toggles in step with an AppPreferences instance. Hold flags live in prefs rather than in
 * fields, so the isDiceNHeld checks, the hold marks and the roll animations all read the same
 * stored state. onCreate has a fixed order: binding before anything that touches views, prefs
 * before theme and holds, then ads, captions, restore, toggles, frame animations and listeners.
 * The accelerometer listener is registered in onCreate and onResume and removed in onPause and
 * onDestroy, while ads are hidden by the stored subscription flag or by an active purchase
 * entitlement.
 */
package com.elsalor.dicerollsns

import util.RandomUtil

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.DispatchRunnable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.ads.mediation.admob.AdMobAdapter
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith

import setup.AppSetup
import ui.DialogHelper
import window.WindowHelper

import com.google.android.gms.ads.interstitial.InterstitialAd
import modifiers.ScaleModifier
import modifiers.SpeedModifier
import particles.ParticleSystem

import app.clicklisteners.ActivityFourClickListener
import app.clicklisteners.AppPreferences
import app.clicklisteners.CallbackSetter
import app.clicklisteners.CaptionToggleClickListener
import app.clicklisteners.ClearCallbackListener
import app.clicklisteners.DialogCloseListener
import app.clicklisteners.DialogShowListener
import app.clicklisteners.DiceAnimationListener
import app.clicklisteners.EffectToggleListener
import app.clicklisteners.FourPurchaseStarter
import app.clicklisteners.ShakeSensorListener
import app.clicklisteners.StarRatingListener2
import app.clicklisteners.ActivityInitializer
import app.clicklisteners.ScreenChangeAdCallback

import app.databinding.FourDiceBindingBase

import java.util.UUID

/** Screen with four dice that can be rolled and held. */
class ActivityFour : AppCompatActivity() {

    @JvmField
    var dice1Value = 1
    @JvmField
    var dice2Value = 2
    @JvmField
    var dice3Value = 3
    @JvmField
    var dice4Value = 4

    /**
     * Assigned once in onCreate. Every member that dereferences it with !! throws
     * NullPointerException if called before that, while applyThemeColors uses ?. and falls to its
     * default branch.
     */
    @JvmField
    var prefs: AppPreferences? = null
    /**
     * Frame animations taken from each die's background drawable in onCreate. Being lateinit,
     * reading one before that throws UninitializedPropertyAccessException.
     */
    lateinit var diceImageAnimation1: AnimationDrawable
    lateinit var diceImageAnimation2: AnimationDrawable
    lateinit var diceImageAnimation3: AnimationDrawable
    lateinit var diceImageAnimation4: AnimationDrawable

    @JvmField
    var spare1 = 0
    @JvmField
    var spare2 = 0
    @JvmField
    var spare3 = 0
    @JvmField
    var spare4 = 0
    /**
     * Sound and blur states stored as 1 for on and 0 for off. onCreate copies them from prefs and
     * uses them to pick the toggle icons.
     */
    @JvmField
    var soundOn = 1
    @JvmField
    var blurOn = 0
    /**
     * Read from prefs in onCreate. False hides the sum container and shows the disabled caption
     * icon.
     */
    @JvmField
    var captionsVisible = false

    /**
     * Obtained in onCreate and needed by onPause, onResume and onDestroy, which all assume
     * onCreate has run.
     */
    lateinit var sensorManager: SensorManager
    /**
     * Shake tracking values. onCreate seeds acceleration with 10 and both current and last with
     * SensorManager.GRAVITY_EARTH, about 9.81, so the two readings start equal.
     */
    @JvmField
    var acceleration = 0f
    @JvmField
    var accelerationCurrent = 0f
    @JvmField
    var accelerationLast = 0f

    /**
     * A single instance created with the activity, so the object unregistered in onPause and
     * onDestroy is the same one registered in onCreate and onResume; SensorManager matches
     * registrations by listener instance.
     */
    val shakeListener = ShakeSensorListener(this, 1)

    /**
     * Null until an interstitial has been stored. openActivity branches on this value.
     */
    @JvmField
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Assigned only in the free-user branch of onCreate, so for subscribers this property stays
     * uninitialized.
     */
    lateinit var mAdView: AdView

    lateinit var binding: FourDiceBindingBase

    /**
     * Set from the binding in onCreate so the roll, hold and animation methods can reach the four
     * dice directly.
     */
    lateinit var diceImage: ImageView
    lateinit var diceImage2: ImageView
    lateinit var diceImage3: ImageView
    lateinit var diceImage4: ImageView

    /**
     * Prefixes to which packageName is appended: the market scheme opens the store app, and the
     * web form is the fallback for openMarket, the other-apps item and the share text.
     */
    val marketUrl = "market://details?id="
    val wEBURL = "http://play.google.com/store/apps/details?id="
    val dEVPAGE = "http://play.google.com/store/apps/dev?id=0000000000000000000"

    /** Play the roll sound when sound is on. */
    fun playRollSound() {
        // MediaPlayer.create returns null when the sound cannot be prepared. That case and a null
        // prefs both end up in the catch, so a roll never fails because of sound.
        try {
            val sound = MediaPlayer.create(this, R.raw.dice2)
            // The player is released when the sound finishes, or at once when sound is off.
            sound.setOnCompletionListener { it.release() }
            // Sound is decided from prefs at play time, not from the soundOn field, so a toggle
            // stored in prefs applies to the very next roll.
            if (prefs!!.isSoundOn) sound.start()
            else sound.release()
        } catch (e: Exception) { /* Sound play failed */ }
    }

    /** Open the app's store page, falling back to the web page. */
    fun openMarket() {
        try {
            // Appending packageName points the store at this installed app's own listing.
            val uri = Uri.parse("$marketUrl$packageName")
            startActivity(Intent(Intent.ACTION_VIEW, uri).apply {
                // The store opens in its own task instead of on top of this activity's stack.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        } catch (e: ActivityNotFoundException) {
            // Reached only when no installed app handles the market scheme. If no browser handles
            // the web link either, this second startActivity throws out of the method.
            val uri = Uri.parse("$wEBURL$packageName")
            startActivity(Intent(Intent.ACTION_VIEW, uri).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
    }

    /** Posts a delayed task on the main thread. */
    fun scheduleDelayedRefresh() {
        // DispatchRunnable receives this activity and code 17 and runs on the main thread after
        // 1000 ms. The Handler is created on the spot and not kept.
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(this, 17), 1000)
    }

    /**
     * Repaints from prefs.bgColor. Each branch sets the main background, the sum text color, and
     * one bar color shared by the app bar, the bottom bar and the three buttons. Example: bgColor
     * 4 gives bg_blue_dark, color_gray_light text and bg_blue_dark_bar on all five of them.
     */
    fun applyThemeColors() {
        // Values 1 to 6 are written by the background menu items in onOptionsItemSelected. Any
        // other value, or a null prefs, falls to the default branch.
        when (prefs?.bgColor) {
            1 -> { // WHITE
                binding.mainLayout.setBackgroundResource(R.drawable.bg_white)
                binding.summText.setTextColor(ContextCompat.getColor(this, R.color.color_gray))
                binding.appBarId.root.setBackgroundResource(R.color.toolbar_bg)
                binding.bottomBar.setBackgroundResource(R.color.toolbar_bg)
                binding.minusBtnId.setBackgroundResource(R.color.toolbar_bg)
                binding.clickMeBtnId.setBackgroundResource(R.color.toolbar_bg)
                binding.plusBtnId.setBackgroundResource(R.color.toolbar_bg)
            }
            2 -> { // GREEN
                binding.mainLayout.setBackgroundResource(R.drawable.bg_green)
                binding.summText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light_light))
                binding.appBarId.root.setBackgroundResource(R.color.bg_green_bar)
                binding.bottomBar.setBackgroundResource(R.color.bg_green_bar)
                binding.minusBtnId.setBackgroundResource(R.color.bg_green_bar)
                binding.clickMeBtnId.setBackgroundResource(R.color.bg_green_bar)
                binding.plusBtnId.setBackgroundResource(R.color.bg_green_bar)
            }
            3 -> { // BLUE LIGHT
                binding.mainLayout.setBackgroundResource(R.drawable.bg_blue_light)
                binding.summText.setTextColor(ContextCompat.getColor(this, R.color.color_gray))
                binding.appBarId.root.setBackgroundResource(R.color.bg_blue_light_bar)
                binding.bottomBar.setBackgroundResource(R.color.bg_blue_light_bar)
                binding.minusBtnId.setBackgroundResource(R.color.bg_blue_light_bar)
                binding.clickMeBtnId.setBackgroundResource(R.color.bg_blue_light_bar)
                binding.plusBtnId.setBackgroundResource(R.color.bg_blue_light_bar)
            }
            4 -> { // BLUE DARK
                binding.mainLayout.setBackgroundResource(R.drawable.bg_blue_dark)
                binding.summText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light))
                binding.appBarId.root.setBackgroundResource(R.color.bg_blue_dark_bar)
                binding.bottomBar.setBackgroundResource(R.color.bg_blue_dark_bar)
                binding.minusBtnId.setBackgroundResource(R.color.bg_blue_dark_bar)
                binding.clickMeBtnId.setBackgroundResource(R.color.bg_blue_dark_bar)
                binding.plusBtnId.setBackgroundResource(R.color.bg_blue_dark_bar)
            }
            5 -> { // RED
                binding.mainLayout.setBackgroundResource(R.drawable.bg_red)
                binding.summText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light))
                binding.appBarId.root.setBackgroundResource(R.color.bg_red_bar)
                binding.bottomBar.setBackgroundResource(R.color.bg_red_bar)
                binding.minusBtnId.setBackgroundResource(R.color.bg_red_bar)
                binding.clickMeBtnId.setBackgroundResource(R.color.bg_red_bar)
                binding.plusBtnId.setBackgroundResource(R.color.bg_red_bar)
            }
            6 -> { // PURPLE
                binding.mainLayout.setBackgroundResource(R.drawable.bg_purple)
                binding.summText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light))
                binding.appBarId.root.setBackgroundResource(R.color.bg_purple_bar)
                binding.bottomBar.setBackgroundResource(R.color.bg_purple_bar)
                binding.minusBtnId.setBackgroundResource(R.color.bg_purple_bar)
                binding.clickMeBtnId.setBackgroundResource(R.color.bg_purple_bar)
                binding.plusBtnId.setBackgroundResource(R.color.bg_purple_bar)
            }
            else -> { // default
                // Differs from case 1 only in using the plain white color resource instead of the
                // bg_white drawable for the main layout.
                binding.mainLayout.setBackgroundResource(R.color.white)
                binding.summText.setTextColor(ContextCompat.getColor(this, R.color.color_gray))
                binding.appBarId.root.setBackgroundResource(R.color.toolbar_bg)
                binding.bottomBar.setBackgroundResource(R.color.toolbar_bg)
                binding.minusBtnId.setBackgroundResource(R.color.toolbar_bg)
                binding.clickMeBtnId.setBackgroundResource(R.color.toolbar_bg)
                binding.plusBtnId.setBackgroundResource(R.color.toolbar_bg)
            }
        }
    }


    /**
     * Each mark follows its die's hold flag in prefs. INVISIBLE rather than GONE keeps the mark's
     * space, so the layout does not shift when a hold changes.
     */
    fun updateHoldMark1() {
        binding.holdMark1.visibility = if (isDice1Held()) View.VISIBLE else View.INVISIBLE
    }
    fun updateHoldMark2() {
        binding.holdMark2.visibility = if (isDice2Held()) View.VISIBLE else View.INVISIBLE
    }
    fun updateHoldMark3() {
        binding.holdMark3.visibility = if (isDice3Held()) View.VISIBLE else View.INVISIBLE
    }
    fun updateHoldMark4() {
        binding.holdMark4.visibility = if (isDice4Held()) View.VISIBLE else View.INVISIBLE
    }

    /** Zoom-in animation on the sum text. */
    fun animateTextZoom() {
        val zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in)
        binding.summText.startAnimation(zoomAnimation)
    }

    /** Particle explosion building blocks */
    fun showParticleEffect(view: View) {
        // Results 1 to 10 each pick their own image, and every other result picks dust_explosion.
        val resourceImage = when (RandomUtil.nextInt(11)) {
            1 -> R.drawable.dust_400
            2 -> R.drawable.dust_red
            3 -> R.drawable.dust_firework_yellow2
            4 -> R.drawable.dust_firework_blue
            5 -> R.drawable.dust_firework_yellow
            6 -> R.drawable.explosion2
            7 -> R.drawable.dust_firework_green
            8 -> R.drawable.dust_firework_new3
            9 -> R.drawable.dust_firework_new4
            10 -> R.drawable.dust_firework_new5
            else -> R.drawable.dust_explosion
        }

        // Fourteen particles are emitted from the given view with speed, rotation and fade set up,
        // plus a scale modifier and a speed modifier built with 0.2 and 10.
        val particles = ParticleSystem(this@ActivityFour, resourceImage)
        particles.setupSpeed()
        particles.setupRotation()
        particles.setupFade()
        particles.addModifier(ScaleModifier())
        particles.addModifier(SpeedModifier(0.2f, 10f))
        particles.emit(14, view)
    }

    /**
     * Open another activity, showing the interstitial ad first when one is loaded.
     */
    fun openActivity(m: AppCompatActivity) {
        // With no loaded interstitial, the target opens at once and this activity finishes. With
        // one loaded, navigation is left to the callback set before the ad is shown.
        if (mInterstitialAd != null) {
            // The callback gets this activity, the target and code 2. It is set before show so
            // that it receives the ad's full-screen events.
            mInterstitialAd!!.setFullScreenContentCallback(ScreenChangeAdCallback(this, m, 2))
            mInterstitialAd?.show(this)
        } else {
            // Only the target's class is used to build the intent; the passed instance is not
            // started itself. finish removes this screen from the back stack.
            startActivity(Intent(this, m.javaClass))
            finish()
        }
    }

    /**
     * Builds the screen in the fixed order the overview gives; each section below relies on the
     * ones above it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            WindowHelper.setUp(this)

            binding = FourDiceBindingBase.inflate(layoutInflater)
            setContentView(binding.root)
            // The toolbar is found in the inflated layout, so this call must follow
            // setContentView.
            setSupportActionBar(findViewById<Toolbar>(R.id.app_bar_id))

            AppSetup.prepare()
            // The configuration is built for every user but handed to MobileAds only in the
            // free-user branch below, with child-directed treatment left unspecified.
            val configBuilder = MobileAds.getRequestConfiguration().toBuilder()
            configBuilder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED)
            val requestConfiguration = configBuilder.build()
            // ---------- Shake / sensors ----------
            sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
            val accel = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            // On a device with no accelerometer, getDefaultSensor returns null and no shake events
            // arrive.
            sensorManager.registerListener(shakeListener, accel, SensorManager.SENSOR_DELAY_NORMAL)
            acceleration = 10f
            accelerationCurrent = SensorManager.GRAVITY_EARTH
            accelerationLast = SensorManager.GRAVITY_EARTH

            // ---------- Preferences ----------
            prefs = AppPreferences(this)
            // prefs was assigned on the line above. This call and resetHolds both dereference
            // it with !!, and resetHolds also touches binding, so neither may move above that
            // assignment or the inflate call.
            applyThemeColors()
            resetHolds()
            // Read before the restore block, so these reflect stored prefs and not the saved
            // bundle.
            val isSubscribed = prefs!!.isSubscribed
            val soundState = if (prefs!!.isSoundOn) 1 else 0
            val blurState = if (prefs!!.isEffectEnabled()) 1 else 0
            captionsVisible = prefs!!.isSumEnabled()
            prefs!!.readVoice()
            prefs!!.readShake()

            // ---------- Cache views via binding ----------
            val ivCaption = binding.appBarId.ivCaption      // caption toggle button
            val summContainer = binding.summContainer      // sum layout we show/hide
            val adsBtn = binding.appBarId.adsBtn           // purchase button
            val adView = binding.adView                    // banner ad view
            val effectToggle = binding.appBarId.effectBtnId // blur toggle
            val diceSlot1 = binding.dice1Id
            val diceSlot2 = binding.dice2Id
            val diceSlot3 = binding.dice3Id
            val diceSlot4 = binding.dice4Id
            val buttonMinus = binding.minusBtnId
            val buttonPlus = binding.plusBtnId
            val rollButton = binding.clickMeBtnId

            // The callback runs asynchronously, so it can hide ads after the isSubscribed branch
            // below has shown them. Errors are ignored, which leaves ads as they were.
            Purchases.sharedInstance.getCustomerInfoWith(onError = { }) { customerInfo ->
                // Hide ads while any entitlement is active
                if (customerInfo.entitlements.active.isNotEmpty()) {
                    binding.adView.visibility = View.GONE
                    binding.appBarId.adsBtn.visibility = View.INVISIBLE
                }
            }
            // The purchase button gets its listener whether or not it ends up visible.
            adsBtn.setOnClickListener(ActivityFourClickListener(this, 0))

            // ---------- Show ads only for free users ----------
            if (isSubscribed) {
                adView.visibility = View.GONE
                adsBtn.visibility = View.INVISIBLE
            } else {
                adView.visibility = View.VISIBLE
                adsBtn.visibility = View.VISIBLE
                // setRequestConfiguration runs before initialize and before both loads, so its
                // child-directed setting applies to those requests.
                MobileAds.setRequestConfiguration(requestConfiguration)
                MobileAds.initialize(this, ActivityInitializer(1))
                mAdView = adView
                // Collapsible banner anchored at the bottom
                val extras = Bundle()
                // Extras for a collapsible banner anchored at the bottom. A fresh random UUID is
                // made on every onCreate, including after rotation.
                extras.putString("collapsible", "bottom")
                extras.putString("collapsible_request_id", UUID.randomUUID().toString())
                val requestBuilder = AdRequest.Builder()
                requestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                val adRequest = AdRequest(requestBuilder)
                mAdView.loadAd(adRequest)
                // The banner's request is reused for the interstitial. load returns at once and
                // hands its result to CallbackSetter with code 1.
                InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, CallbackSetter(this, 1))
                mInterstitialAd?.setFullScreenContentCallback(ClearCallbackListener(this, 1))
            }

            // The listener gets both the icon and the container, so one tap can swap the icon and
            // show or hide the sum.
            ivCaption.setOnClickListener(CaptionToggleClickListener(this, ivCaption, summContainer, 1))
            if (!captionsVisible) {
                ivCaption.setImageResource(R.drawable.ic_outline_closed_caption_disabled_24)
                summContainer.visibility = View.GONE
            } else {
                ivCaption.setImageResource(R.drawable.ic_outline_closed_caption_24)
                summContainer.visibility = View.VISIBLE
            }

            diceImage = diceSlot1
            diceImage2 = diceSlot2
            diceImage3 = diceSlot3
            diceImage4 = diceSlot4

            // ---------- Restore state after rotation ----------
            if (savedInstanceState != null) {
                // Bundle.getInt returns 0 for a missing key, and diceDrawableFor maps 0 to the six
                // face.
                dice1Value = savedInstanceState.getInt(FIRST)
                diceImage.setImageResource(diceDrawableFor(dice1Value))

                dice2Value = savedInstanceState.getInt(SECOND)
                diceImage2.setImageResource(diceDrawableFor(dice2Value))

                dice3Value = savedInstanceState.getInt(THERD)
                diceImage3.setImageResource(diceDrawableFor(dice3Value))

                dice4Value = savedInstanceState.getInt(FOURTH)
                diceImage4.setImageResource(diceDrawableFor(dice4Value))

                // resetHolds already cleared the hold flags above, so these bundle values are what
                // carry holds across a rotation.
                prefs!!.holdEnabled = savedInstanceState.getBoolean(HOLDSWITCH)
                prefs!!.holdDice1 = savedInstanceState.getBoolean(HOLD1)
                prefs!!.holdDice2 = savedInstanceState.getBoolean(HOLD2)
                prefs!!.holdDice3 = savedInstanceState.getBoolean(HOLD3)
                prefs!!.holdDice4 = savedInstanceState.getBoolean(HOLD4)
                prefs!!.holdDice5 = savedInstanceState.getBoolean(HOLD5)
                prefs!!.holdDice6 = savedInstanceState.getBoolean(HOLD6)
            }

            // ---------- Blur and Sound toggles ----------
            soundOn = soundState
            blurOn = blurState
            val soundToggle = findViewById<ImageView>(R.id.sound_id)
            soundToggle.setImageResource(if (soundOn == 1) R.drawable.sound_on else R.drawable.sound_off)
            val blurRes = if (blurOn == 1) R.drawable.ic_blur_on else R.drawable.ic_blur_off
            effectToggle.setImageResource(blurRes)

            // Both toggles share EffectToggleListener: code 0 with the blur button and code 1 with
            // the sound button, each given the view whose icon it changes.
            effectToggle.setOnClickListener(EffectToggleListener(this, effectToggle, 0))
            soundToggle.setOnClickListener(EffectToggleListener(this, soundToggle, 1))

            // ---------- Dice frame animations ----------
            diceImage.setBackgroundResource(R.drawable.animation_roll)
            // Dice 1 and 3 use animation_roll and dice 2 and 4 use animation_roll_2. The cast
            // throws ClassCastException if the resource is not a frame animation.
            diceImageAnimation1 = diceImage.background as AnimationDrawable
            diceImage2.setBackgroundResource(R.drawable.animation_roll_2)
            diceImageAnimation2 = diceImage2.background as AnimationDrawable
            diceImage3.setBackgroundResource(R.drawable.animation_roll)
            diceImageAnimation3 = diceImage3.background as AnimationDrawable
            diceImage4.setBackgroundResource(R.drawable.animation_roll_2)
            diceImageAnimation4 = diceImage4.background as AnimationDrawable

            // ---------- Initial faces ----------
            diceImage.setImageResource(diceDrawableFor(prefs!!.prefs.getInt(prefs!!.lastNumDice41Key, 1)))
            // These faces come from the values stored in prefs. They are drawn after the
            // restore block, so they replace any faces set from the bundle above.
            diceImage2.setImageResource(diceDrawableFor(prefs!!.prefs.getInt(prefs!!.lastNumDice42Key, 2)))
            // The defaults 1 to 4 match the dice1Value to dice4Value initializers and apply when
            // nothing is stored under a key.
            diceImage3.setImageResource(diceDrawableFor(prefs!!.prefs.getInt(prefs!!.lastNumDice43Key, 3)))
            diceImage4.setImageResource(diceDrawableFor(prefs!!.prefs.getInt(prefs!!.lastNumDice44Key, 4)))

            // ---------- Main buttons ----------
            buttonMinus.setOnClickListener(ActivityFourClickListener(this, 4))
            // Minus and plus get codes 4 and 5; what each code does is set in
            // ActivityFourClickListener.
            buttonPlus.setOnClickListener(ActivityFourClickListener(this, 5))

            // ---------- Initial holds visuals ----------
            updateHoldSwitch()
            // After resetHolds every flag is false unless the bundle restored them, so these calls
            // redraw the hold button and marks to match the restored state.
            updateHoldMark1()
            updateHoldMark2()
            updateHoldMark3()
            updateHoldMark4()

            // Die taps get codes 6, 7 and 8, and the fourth die gets code 1.
            diceImage.setOnClickListener(ActivityFourClickListener(this, 6))
            diceImage2.setOnClickListener(ActivityFourClickListener(this, 7))
            diceImage3.setOnClickListener(ActivityFourClickListener(this, 8))
            diceImage4.setOnClickListener(ActivityFourClickListener(this, 1))

            // "Roll" main
            rollButton.setOnClickListener(ActivityFourClickListener(this, 2))
            // The roll button gets code 2 and the hold button code 3.
            binding.holdBtn.setOnClickListener(ActivityFourClickListener(this, 3))
        }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Clears holds in prefs as well, so the next launch starts with none. resetHolds still
        // uses binding, which exists at this point.
        sensorManager.unregisterListener(shakeListener)
        resetHolds()
        super.onDestroy()
    }

    override fun onPause() {
        // Stops accelerometer callbacks while the screen is not in front; onResume registers the
        // listener again.
        sensorManager.unregisterListener(shakeListener)
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keys must match the reads in onCreate exactly, including the THERD spelling.
        super.onSaveInstanceState(outState)
        outState.putInt(FIRST, dice1Value)
        outState.putInt(SECOND, dice2Value)
        outState.putInt(THERD, dice3Value)
        outState.putInt(FOURTH, dice4Value)

        // Holds are copied into the bundle because onCreate clears them in prefs through
        // resetHolds before the restore step reads them back.
        outState.putBoolean(HOLDSWITCH, prefs!!.holdEnabled)
        outState.putBoolean(HOLD1, prefs!!.holdDice1)
        outState.putBoolean(HOLD2, prefs!!.holdDice2)
        outState.putBoolean(HOLD3, prefs!!.holdDice3)
        outState.putBoolean(HOLD4, prefs!!.holdDice4)
        outState.putBoolean(HOLD5, prefs!!.holdDice5)
        outState.putBoolean(HOLD6, prefs!!.holdDice6)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The six background items store codes 1 to 6 and repaint at once. Returning true marks an
        // item as handled.
        return when (item.itemId) {

            R.id.bg_white_id -> {
                prefs!!.bgColor = 1
                applyThemeColors()
                true
            }

            R.id.bg_green_id -> {
                prefs!!.bgColor = 2
                applyThemeColors()
                true
            }

            R.id.bg_blue_light_id -> {
                prefs!!.bgColor = 3
                applyThemeColors()
                true
            }

            R.id.bg_blue_dark_id -> {
                prefs!!.bgColor = 4
                applyThemeColors()
                true
            }

            R.id.bg_red_id -> {
                prefs!!.bgColor = 5
                applyThemeColors()
                true
            }

            R.id.bg_purple_id -> {
                prefs!!.bgColor = 6
                applyThemeColors()
                true
            }


            R.id.rate_me_id -> {
                // setCancelable(false) stops back presses and outside taps from closing the
                // dialog, so it ends only through the listeners set below.
                val dialog = dialogs.InfoDialog(this)
                dialog.setCancelable(false)
                DialogHelper.setLayout(dialog, R.layout.rateme)
                val star1 = dialog.findViewById<ImageView>(R.id.imageView)
                val star2 = dialog.findViewById<ImageView>(R.id.imageView2)
                val star3 = dialog.findViewById<ImageView>(R.id.imageView3)
                val star4 = dialog.findViewById<ImageView>(R.id.imageView4)
                val star5 = dialog.findViewById<ImageView>(R.id.imageView5)
                val comment = dialog.findViewById<EditText>(R.id.et_comment)
                val submit = dialog.findViewById<Button>(R.id.btn_submit)
                val thanks =
                    dialog.findViewById<TextView>(R.id.tv_thankyou)
                // Stars 1 to 3 share one listener class with indexes 0 to 2 and are given only the
                // first three stars. Stars 4 and 5 instead get DialogCloseListener with codes 0
                // and 1.
                star1.setOnClickListener(StarRatingListener2(
                    comment, submit, star1, star2, star3, this, 0))
                star2.setOnClickListener(StarRatingListener2(
                    comment, submit, star1, star2, star3, this, 1))
                star3.setOnClickListener(StarRatingListener2(
                    comment, submit, star1, star2, star3, this, 2))
                star4.setOnClickListener(DialogCloseListener(this, dialog, 0))
                star5.setOnClickListener(DialogCloseListener(this, dialog, 1))

                // Submit is given every view, the dialog and code 1, so it can change all of them
                // together.
                submit.setOnClickListener(
                    DialogShowListener(
                        thanks, comment, submit, star1, star2, star3, star4,
                        star5, dialog, 1))
                dialog.show()
                true
            }
            R.id.other_apps_id -> {
                // Open dev page.
                try {
                    // Any exception, not only ActivityNotFoundException, falls back to this app's
                    // own web listing instead of the developer page.
                    val uri = Uri.parse(dEVPAGE)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    val uri = Uri.parse(wEBURL + packageName)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }

                true
            }
            R.id.remove_ads_id -> {
                // Offerings load asynchronously and FourPurchaseStarter handles the result. Errors
                // are dropped, so a failed load does nothing visible.
                Purchases.sharedInstance.getOfferingsWith(
                    onError = { },
                    onSuccess = FourPurchaseStarter(this)
                )

                // Return true if the event was handled
                true
            }
            R.id.share_id -> {
                val uri = Uri.parse(wEBURL + packageName)
                // The shared text is the app name, then a line with the web listing, then a line
                // with the App Store link.
                val string_android = "\n Android: $uri"
                val string_ios = "\n Apple App Store:" +
                        " https://apps.apple.com/app/id0000000000"
                val shareterms = getString(R.string.app_name) + " $string_android $string_ios"
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareterms)
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                // createChooser always shows the app picker, titled with the app name, instead of
                // reusing a default share target.
                startActivity(Intent.createChooser(sendIntent, getString(R.string.app_name)))
                true
            }
            else ->
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        // Registers the same listener instance at the same rate as onCreate, undoing the removal
        // done in onPause.
        sensorManager.registerListener(shakeListener,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
        // Checked on every resume, so a purchase made elsewhere hides ads when the user returns.
        // This check only ever hides ads and never shows them again.
        Purchases.sharedInstance.getCustomerInfoWith(onError = { }) { customerInfo ->
            // Hide ads while any entitlement is active
            if (customerInfo.entitlements.active.isNotEmpty()) {
                binding.adView.visibility = View.GONE
                binding.appBarId.adsBtn.visibility = View.INVISIBLE
            }
        }
        super.onResume()
    }

    /** Clear any active holds and hide dice indicators. */
    fun resetHolds() {
        // Holds live in prefs rather than in the activity, so they are cleared explicitly.
        // This runs at startup and again from onDestroy.
        prefs!!.holdEnabled = false
        prefs!!.holdDice1 = false
        binding.holdMark1.visibility = View.INVISIBLE
        prefs!!.holdDice2 = false
        binding.holdMark2.visibility = View.INVISIBLE
        prefs!!.holdDice3 = false
        binding.holdMark3.visibility = View.INVISIBLE
        prefs!!.holdDice4 = false
        binding.holdMark4.visibility = View.INVISIBLE
    }

    /** Flash each die with a different animation (non-held dice only). */
    fun startRollAnimations() {
        // All four dice are made visible first, held or not.
        diceImage.setVisibility(View.VISIBLE)
        diceImage2.setVisibility(View.VISIBLE)
        diceImage3.setVisibility(View.VISIBLE)
        diceImage4.setVisibility(View.VISIBLE)
        // Unheld dice show the empty face while they animate; held dice keep their current face.
        setEmptyDice()

        // All three kinds of animation last 1000 ms, so a die's fade, spin and slide end together.
        val dFade = 1000
        val dSpin = 1000
        val dSwipe = 1000
        // alpha animations (1000ms, fade in)
        val hide1 = ObjectAnimator.ofFloat(diceImage, View.ALPHA, 0f, 1f).apply {
            duration = dFade.toLong()
            // An animator is built for every die but started only when that die is not held, so a
            // held die keeps its opacity, angle and position.
            if (!isDice1Held()) start()
        }

        val hide2 = ObjectAnimator.ofFloat(diceImage2, View.ALPHA, 0f, 1f).apply {
            duration = dFade.toLong()
            if (!isDice2Held()) start()
        }

        val hide3 = ObjectAnimator.ofFloat(diceImage3, View.ALPHA, 0f, 1f).apply {
            duration = dFade.toLong()
            if (!isDice3Held()) start()
        }

        val hide4 = ObjectAnimator.ofFloat(diceImage4, View.ALPHA, 0f, 1f).apply {
            duration = dFade.toLong()
            if (!isDice4Held()) start()
        }

        // rotation animations (1000ms, spin)
        val rotate1 = ObjectAnimator.ofFloat(diceImage, View.ROTATION, -1080f, 0f).apply {
            // Die 1 starts at -1080 degrees and dice 2 to 4 at +1080, so each turns three full
            // times, in opposite directions, before ending at 0. AccelerateInterpolator makes the
            // spin start slow and end fast.
            duration = dSpin.toLong()
            interpolator = AccelerateInterpolator()
            if (!isDice1Held()) start()
        }

        val rotate2 = ObjectAnimator.ofFloat(diceImage2, View.ROTATION, 1080f, 0f).apply {
            duration = dSpin.toLong()
            interpolator = AccelerateInterpolator()
            if (!isDice2Held()) start()
        }

        val rotate3 = ObjectAnimator.ofFloat(diceImage3, View.ROTATION, 1080f, 0f).apply {
            duration = dSpin.toLong()
            interpolator = AccelerateInterpolator()
            if (!isDice3Held()) start()
        }

        val rotate4 = ObjectAnimator.ofFloat(diceImage4, View.ROTATION, 1080f, 0f).apply {
            duration = dSpin.toLong()
            interpolator = AccelerateInterpolator()
            if (!isDice4Held()) start()
        }

        // value animators (1000ms, swipe)
        val slide1 = ValueAnimator.ofFloat(-600f, 0f).apply {
            // The slide start values are -600, -800, 1000 and 600, and each runs to 0. Every
            // frame's value goes to DiceAnimationListener with die index 0 to 3, which decides
            // what the value moves.
            duration = dSwipe.toLong()
            addUpdateListener(DiceAnimationListener(this@ActivityFour, 0))
            interpolator = AccelerateInterpolator()
            if (!isDice1Held()) start()
        }

        val slide2 = ValueAnimator.ofFloat(-800f, 0f).apply {
            duration = dSwipe.toLong()
            addUpdateListener(DiceAnimationListener(this@ActivityFour, 1))
            interpolator = AccelerateInterpolator()
            if (!isDice2Held()) start()
        }

        val slide3 = ValueAnimator.ofFloat(1000f, 0f).apply {
            duration = dSwipe.toLong()
            addUpdateListener(DiceAnimationListener(this@ActivityFour, 2))
            interpolator = AccelerateInterpolator()
            if (!isDice3Held()) start()
        }

        val slide4 = ValueAnimator.ofFloat(600f, 0f).apply {
            duration = dSwipe.toLong()
            addUpdateListener(DiceAnimationListener(this@ActivityFour, 3))
            interpolator = AccelerateInterpolator()
            if (!isDice4Held()) start()
        }

        // frame animations
        if (!isDice1Held()) diceImageAnimation1.start()
        // These are the background frame animations set up in onCreate. They follow the same rule
        // and run only for unheld dice.
        if (!isDice2Held()) diceImageAnimation2.start()
        if (!isDice3Held()) diceImageAnimation3.start()
        if (!isDice4Held()) diceImageAnimation4.start()
    }

    /** Show "empty dice" for slots that are not held. */
    fun setEmptyDice() {
        // Gives each unheld die the empty face, and leaves held dice showing their current value.
        if (!isDice1Held()) diceImage.setImageResource(R.drawable.empty_dice)
        if (!isDice2Held()) diceImage2.setImageResource(R.drawable.empty_dice)
        if (!isDice3Held()) diceImage3.setImageResource(R.drawable.empty_dice)
        if (!isDice4Held()) diceImage4.setImageResource(R.drawable.empty_dice)
    }

    /**
     * Each check reads prefs at call time, so a hold stored in prefs takes effect on the next
     * roll. Calling any of them before onCreate assigns prefs throws.
     */
    fun isDice1Held() = prefs!!.holdDice1
    fun isDice2Held() = prefs!!.holdDice2
    fun isDice3Held() = prefs!!.holdDice3
    fun isDice4Held() = prefs!!.holdDice4
    fun isHoldSwitchOn() = prefs!!.holdEnabled

    /** Update the hold button and clear all holds when hold mode is off. */
    fun updateHoldSwitch() {
        // Turning hold mode off clears all four hold flags and hides their marks. Turning it on
        // only swaps the icon and leaves the flags as they are.
        if (isHoldSwitchOn()) {
            binding.holdBtn.setImageResource(R.drawable.hold)
        } else {
            binding.holdBtn.setImageResource(R.drawable.hold_off)
            prefs!!.holdDice1 = false
            binding.holdMark1.visibility = View.INVISIBLE
            prefs!!.holdDice2 = false
            binding.holdMark2.visibility = View.INVISIBLE
            prefs!!.holdDice3 = false
            binding.holdMark3.visibility = View.INVISIBLE
            prefs!!.holdDice4 = false
            binding.holdMark4.visibility = View.INVISIBLE
        }
    }

    companion object {
        /**
         * Public constant with the value 0, available to other classes through the companion.
         */
        const val ZERO = 0

        /** Keys for saved instance bundle */
        private const val FIRST = "FIRST"
        private const val SECOND = "SECOND"
        private const val THERD = "THERD"
        private const val FOURTH = "FOURTH"
        private const val HOLD1 = "HOLD1"
        private const val HOLD2 = "HOLD2"
        private const val HOLD3 = "HOLD3"
        private const val HOLD4 = "HOLD4"
        /**
         * HOLD5 and HOLD6 carry holdDice5 and holdDice6 through the bundle along with the four
         * dice holds.
         */
        private const val HOLD5 = "HOLD5"
        private const val HOLD6 = "HOLD6"
        private const val HOLDSWITCH = "HOLDSWITCH"

        /** Map a die value (1..6) to the correct drawable id. */
        @JvmStatic
        fun diceDrawableFor(value: Int): Int = when (value) {
            // Any value outside 1 to 5 gives the six face. For example, 0 from a missing bundle
            // key and 7 both show dice_6.
            1 -> R.drawable.dice_1
            2 -> R.drawable.dice_2
            3 -> R.drawable.dice_3
            4 -> R.drawable.dice_4
            5 -> R.drawable.dice_5
            else -> R.drawable.dice_6
        }

        /** Pick one of eight view ids at random. */
        @JvmStatic
        fun randomViewId(): Int = when (RandomUtil.nextInt(8)) {
            // Results 1 to 7 each pick one view, and any other result picks the plus button.
            1 -> R.id.dice1_id
            2 -> R.id.dice2_id
            3 -> R.id.click_me_btn_id
            4 -> R.id.app_bar_id
            5 -> R.id.minus_btn_id
            6 -> R.id.dice3_id
            7 -> R.id.dice4_id
            else -> R.id.plus_btn_id
        }
    }
}

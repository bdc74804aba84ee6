/*
 * Drives a five-dice rolling screen: it shows the dice faces, animates a roll for every die that
 * is not held, and keeps each die's hold flag in an AppPreferences object. onCreate wires
 * everything in a fixed order: it inflates the binding, loads settings, applies the theme, clears
 * holds, sets up ads or hides them for subscribers, restores the saved faces and holds, and
 * attaches click listeners. A roll runs animateRoll, whose 1000 ms animations skip held dice, and
 * runDelayedUpdate, which posts the result update. The shake sensor listener is registered in
 * onCreate and onResume and unregistered in onPause and onDestroy. Theme, sound, effect and
 * caption choices all live in settings and are read back from there.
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

import androidx.appcompat.widget.Toolbar

import app.store.AppSettings2

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import modifiers.ScaleModifier
import modifiers.SpeedModifier
import particles.ParticleSystem
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith

import app.clicklisteners.ActionClickListener
import app.clicklisteners.ActivityInitializer
import app.clicklisteners.AppPreferences
import app.clicklisteners.CallbackSetter
import app.clicklisteners.CaptionToggleClickListener
import app.clicklisteners.ClearCallbackListener
import app.clicklisteners.DialogDismissListener
import app.clicklisteners.DialogShowListener
import app.clicklisteners.FiveAnimationListener
import app.clicklisteners.FivePurchaseStarter
import app.clicklisteners.IgnoreErrorCallback
import app.clicklisteners.ShakeSensorListener
import app.clicklisteners.SoundToggleListener
import app.clicklisteners.StarRatingListener
import app.clicklisteners.ScreenChangeAdCallback

import app.databinding.ActivityBinding

import androidx.appcompat.app.AppCompatActivity

import ui.DialogHelper

import window.WindowHelper

import androidx.core.content.ContextCompat

class ActivityFive : AppCompatActivity() {
    /**
     * 1 when sound is on and 0 when it is off. It is copied from settings.isSoundOn in onCreate
     * and picks the sound icon there.
     */
    @JvmField
    var soundState = 1
    /**
     * 1 when settings.isEffectEnabled is true and 0 otherwise. onCreate uses it to choose between
     * the blur-on and blur-off icons.
     */
    @JvmField
    var blurState = 0

    // Keep track of the first die ImageView
    lateinit var firstDiceView: ImageView
    /**
     * Like firstDiceView, each die view is assigned from the binding in onCreate. Reading one
     * before that throws, because the property is lateinit.
     */
    lateinit var secondDiceView: ImageView
    lateinit var thirdDiceView: ImageView
    lateinit var fourthDiceView: ImageView
    lateinit var fifthDiceView: ImageView
    /**
     * Frame animations taken from each die's background in onCreate. animateRoll starts them only
     * for dice that are not held.
     */
    lateinit var firstDiceAnimation: AnimationDrawable
    lateinit var secondDiceAnimation: AnimationDrawable
    lateinit var thirdDiceAnimation: AnimationDrawable
    lateinit var fourthDiceAnimation: AnimationDrawable
    lateinit var fifthDiceAnimation: AnimationDrawable

    /**
     * Assigned only when the user is not subscribed, so any code that reads it must first check
     * settings.isSubscribed. Reading it while unassigned throws.
     */
    lateinit var adView: AdView
    /**
     * Nothing in this class assigns it. While it is null, openWithInterstitial starts the target
     * screen directly instead of showing an ad.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null

    /**
     * Holds the theme, sound, effect, caption, subscription and per-die hold flags. The hold
     * getters and applyTheme read it, so it must be assigned before them, as onCreate does at the
     * "Load settings" step.
     */
    lateinit var settings: AppPreferences
    lateinit var binding: ActivityBinding

    @JvmField
    var reservedW = 0
    @JvmField
    var reservedX = 0
    @JvmField
    var reservedY = 0
    @JvmField
    var reservedZ = 0
    /**
     * The die values that onSaveInstanceState writes and onCreate restores, starting at 1 to 5.
     * faceDrawable turns each value into an image, so the defaults show faces one through five.
     */
    @JvmField
    var firstValue = ONE
    @JvmField
    var secondValue = TWO
    @JvmField
    var thirdValue = THREE
    @JvmField
    var fourthValue = FOUR
    @JvmField
    var fifthValue = FIVE
    lateinit var sensorManager: SensorManager
    /**
     * Set to SHAKE_THRESHOLD (10) in onCreate. Both gravity fields start at
     * SensorManager.GRAVITY_EARTH, about 9.81 m/s².
     */
    @JvmField
    var shakeThreshold = 0f
    @JvmField
    var gravity = 0f
    @JvmField
    var gravityReference = 0f
    /**
     * Copied from settings.isSumEnabled. In onCreate it decides whether the caption icon shows as
     * disabled and whether summContainer is hidden.
     */
    @JvmField
    var captionsEnabled = false
    @JvmField
    var reservedR0 = 0

    /**
     * One shared instance, so the same object that is registered with the sensor manager can later
     * be unregistered in onPause and onDestroy.
     */
    val shakeListener = ShakeSensorListener(this, 0)

    /**
     * The package name is appended to these prefixes. The market form opens the store app, and the
     * web form is the fallback when nothing handles the market form.
     */
    val marketUrlPrefix = "market://details?id="
    val webUrlPrefix = "http://play.google.com/store/apps/details?id="
    val devPageUrl = "http://play.google.com/store/apps/dev?id=0000000000000000000"

    /**
     * Any failure creating or starting the player is ignored, so a roll goes on without sound. The
     * player is created even when sound is off; it is released when it finishes, or at once when
     * sound is off.
     */
    fun playSound() {
        try {
            val mp = MediaPlayer.create(this, R.raw.dice2)
            mp.setOnCompletionListener { it.release() }
            if (settings.isSoundOn) mp.start()
            else mp.release()
        } catch (_: Exception) {
        }
    }

    /**
     * Starts a view intent on the market URI. If no activity can handle it,
     * ActivityNotFoundException is thrown and the same intent is built with the web prefix. The
     * fallback start is not wrapped, so if it fails the exception reaches the caller.
     */
    fun openStorePage() {
        try {
            val urlStr = marketUrlPrefix + this.packageName
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlStr))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            val urlStr = webUrlPrefix + this.packageName
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(urlStr)
            )
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * Posts applyTheme to the main looper, so the view changes run on the UI thread one second
     * after this call. A new Handler is made each time, and nothing cancels the post.
     */
    fun applyThemeAfterDelay() {
        Handler(Looper.getMainLooper()).postDelayed({ this.applyTheme() }, 1000)
    }

    // Ends the roll when the 1000 ms animations have run: DispatchRunnable kind 16 sets the new
    // faces and sum.
    fun runDelayedUpdate() {
        Handler(Looper.getMainLooper()).postDelayed(androidx.activity.DispatchRunnable(this, 16), 1000)
    }

    // Apply the selected background theme
    fun applyTheme() {
        // settings.bgColor picks the theme. Values 1 to 6 each set a root drawable, a title color,
        // and one bar color that is shared by the toolbar, the bottom bar and the three buttons.
        // Any other value, such as 0 when nothing was chosen yet, uses the plain white color. For
        // example, bgColor 4 gives bg_blue_dark, a color_gray_light title and bg_blue_dark_bar on
        // all five bars.
        when (settings.bgColor) {
            1 -> {
                binding.rootView.setBackgroundResource(R.drawable.bg_white)
                binding.titleId.setTextColor(ContextCompat.getColor(this, R.color.color_gray))
                val tb = binding.appBarId.toolbar
                tb.setBackgroundResource(R.color.toolbar_bg)

                binding.bottomBar.setBackgroundResource(R.color.toolbar_bg)
                binding.minusBtnId.setBackgroundResource(R.color.toolbar_bg)
                binding.clickMeBtnId.setBackgroundResource(R.color.toolbar_bg)
                binding.plusBtnId.setBackgroundResource(R.color.toolbar_bg)
            }

            2 -> {
                binding.rootView.setBackgroundResource(R.drawable.bg_green)
                binding.titleId.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light_light))
                val tb = binding.appBarId.toolbar
                tb.setBackgroundResource(R.color.bg_green_bar)

                binding.bottomBar.setBackgroundResource(R.color.bg_green_bar)
                binding.minusBtnId.setBackgroundResource(R.color.bg_green_bar)
                binding.clickMeBtnId.setBackgroundResource(R.color.bg_green_bar)
                binding.plusBtnId.setBackgroundResource(R.color.bg_green_bar)
            }

            3 -> {
                binding.rootView.setBackgroundResource(R.drawable.bg_blue_light)
                binding.titleId.setTextColor(ContextCompat.getColor(this, R.color.color_gray))
                val tb = binding.appBarId.toolbar
                tb.setBackgroundResource(R.color.bg_blue_light_bar)

                binding.bottomBar.setBackgroundResource(R.color.bg_blue_light_bar)
                binding.minusBtnId.setBackgroundResource(R.color.bg_blue_light_bar)
                binding.clickMeBtnId.setBackgroundResource(R.color.bg_blue_light_bar)
                binding.plusBtnId.setBackgroundResource(R.color.bg_blue_light_bar)
            }

            4 -> {
                binding.rootView.setBackgroundResource(R.drawable.bg_blue_dark)
                binding.titleId.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light))
                val tb = binding.appBarId.toolbar
                tb.setBackgroundResource(R.color.bg_blue_dark_bar)

                binding.bottomBar.setBackgroundResource(R.color.bg_blue_dark_bar)
                binding.minusBtnId.setBackgroundResource(R.color.bg_blue_dark_bar)
                binding.clickMeBtnId.setBackgroundResource(R.color.bg_blue_dark_bar)
                binding.plusBtnId.setBackgroundResource(R.color.bg_blue_dark_bar)
            }

            5 -> {
                binding.rootView.setBackgroundResource(R.drawable.bg_red)
                binding.titleId.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light))
                val tb = binding.appBarId.toolbar
                tb.setBackgroundResource(R.color.bg_red_bar)

                binding.bottomBar.setBackgroundResource(R.color.bg_red_bar)
                binding.minusBtnId.setBackgroundResource(R.color.bg_red_bar)
                binding.clickMeBtnId.setBackgroundResource(R.color.bg_red_bar)
                binding.plusBtnId.setBackgroundResource(R.color.bg_red_bar)
            }

            6 -> {
                binding.rootView.setBackgroundResource(R.drawable.bg_purple)
                binding.titleId.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light))
                val tb = binding.appBarId.toolbar
                tb.setBackgroundResource(R.color.bg_purple_bar)

                binding.bottomBar.setBackgroundResource(R.color.bg_purple_bar)
                binding.minusBtnId.setBackgroundResource(R.color.bg_purple_bar)
                binding.clickMeBtnId.setBackgroundResource(R.color.bg_purple_bar)
                binding.plusBtnId.setBackgroundResource(R.color.bg_purple_bar)
            }

            else -> {
                // This fallback differs from case 1 only in its root background: it uses a white
                // color resource instead of the bg_white drawable.
                binding.rootView.setBackgroundResource(R.color.white)
                binding.titleId.setTextColor(ContextCompat.getColor(this, R.color.color_gray))
                val tb = binding.appBarId.toolbar
                tb.setBackgroundResource(R.color.toolbar_bg)

                binding.bottomBar.setBackgroundResource(R.color.toolbar_bg)
                binding.minusBtnId.setBackgroundResource(R.color.toolbar_bg)
                binding.clickMeBtnId.setBackgroundResource(R.color.toolbar_bg)
                binding.plusBtnId.setBackgroundResource(R.color.toolbar_bg)
            }
        }
    }

    /**
     * When the hold switch is on, only the hold button icon changes. When it is off, all five
     * per-die hold flags are cleared and their markers are hidden, so no die stays held without
     * the switch. isHoldDice6 is left as it is.
     */
    fun refreshHoldState() {
        if (isHoldSwitchOn) {
            binding.holdBtnId.setImageResource(R.drawable.hold)
        } else {
            binding.holdBtnId.setImageResource(R.drawable.hold_off)

            settings.isHoldDice1 = false
            binding.hold1Id.setVisibility(View.INVISIBLE)

            settings.isHoldDice2 = false
            binding.hold2Id.setVisibility(View.INVISIBLE)

            settings.isHoldDice3 = false
            binding.hold3Id.setVisibility(View.INVISIBLE)

            settings.isHoldDice4 = false
            binding.hold4Id.setVisibility(View.INVISIBLE)

            settings.isHoldDice5 = false
            binding.hold5Id.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Each updateHoldN shows or hides one die's hold marker to match that die's flag in settings.
     * These methods never change a flag.
     */
    fun updateHold1Visibility() {
        binding.hold1Id.visibility = if (isFirstHeld) View.VISIBLE else View.INVISIBLE
    }

    fun updateHold2Visibility() {
        binding.hold2Id.visibility = if (isSecondHeld) View.VISIBLE else View.INVISIBLE
    }

    fun updateHold3Visibility() {
        binding.hold3Id.visibility = if (isThirdHeld) View.VISIBLE else View.INVISIBLE
    }

    fun updateHold4Visibility() {
        binding.hold4Id.visibility = if (isFourthHeld) View.VISIBLE else View.INVISIBLE
    }

    fun updateHold5Visibility() {
        binding.hold5Id.visibility = if (isFifthHeld) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The order of steps matters. The binding must exist before anything touches views, settings
     * must be loaded before applyTheme, resetHolds and the hold getters, and the bundle restore
     * must come after resetHolds so that a recreated activity gets its holds back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowHelper.setUp(this)

        val inflater = layoutInflater
        binding = ActivityBinding.inflate(inflater)
        setContentView(binding.root)

        // Set the toolbar as the action bar
        setSupportActionBar(findViewById<Toolbar>(R.id.app_bar_id))

        setup.AppSetup.prepare()

        // This configuration is built for every user but applied only in the not-subscribed branch
        // below, just before the ads SDK is initialized.
        val configurationBuilder = MobileAds.getRequestConfiguration().toBuilder()
        configurationBuilder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED)
        val requestConfiguration = configurationBuilder.build()

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager.registerListener(
            shakeListener,
            accelerometer,
            SensorManager.SENSOR_DELAY_NORMAL
        )

        shakeThreshold = SHAKE_THRESHOLD
        gravity = SensorManager.GRAVITY_EARTH
        gravityReference = SensorManager.GRAVITY_EARTH

        //Load settings
        settings = AppPreferences(this)

        // Needs both binding and settings, which are assigned above.
        applyTheme()

        //clear hold state
        resetHolds()

        //data binding
        val ivCaption = binding.appBarId.ivCaption
        val summContainer = binding.summContainer
        val adsButton = binding.appBarId.adsBtn
        val bannerView = binding.adView

        this.firstDiceView = binding.dice1Id
        this.secondDiceView = binding.dice2Id
        this.thirdDiceView = binding.dice3Id
        this.fourthDiceView = binding.dice4Id
        this.fifthDiceView = binding.dice5Id

        val btnEffect = binding.appBarId.effectBtnId

        // Fetches customer info at startup. Errors go to IgnoreErrorCallback.INSTANCE, and the
        // result goes to an AppSettings2 built with this activity.
        Purchases.sharedInstance.getCustomerInfoWith(
            IgnoreErrorCallback.INSTANCE,
            AppSettings2(this, 1)
        )


        // Read once here. The ads button gets its listener in both cases, but subscribers get an
        // invisible button and a hidden banner, and no ad is requested for them.
        val subscribed = settings.isSubscribed
        adsButton.setOnClickListener(ActionClickListener(this, 0))
        //hide ads when subscribed
        if (subscribed) {
            bannerView.setVisibility(View.GONE)
            adsButton.setVisibility(View.INVISIBLE)
        } else {
            bannerView.setVisibility(View.VISIBLE)
            adsButton.setVisibility(View.VISIBLE)
            MobileAds.setRequestConfiguration(requestConfiguration)
            MobileAds.initialize(this, ActivityInitializer(0))
            adView = bannerView
            // The same request object is used both for the banner and for loading the
            // interstitial.
            val adRequest = AdRequest(AdRequest.Builder())
            adView.loadAd(adRequest)

            InterstitialAd.load(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                CallbackSetter(this, 0)
            )

            interstitialAd?.setFullScreenContentCallback(ClearCallbackListener(this, 0))
        }

        //sound preferences
        soundState = if (settings.isSoundOn) 1 else 0
        blurState = if (settings.isEffectEnabled) 1 else 0
        captionsEnabled = settings.isSumEnabled

        settings.readVoice()
        settings.readShake()


        // The listener receives the caption icon and the sum container, so both can change
        // together when the icon is tapped.
        ivCaption.setOnClickListener(CaptionToggleClickListener(this, ivCaption, summContainer, 0))

        if (!captionsEnabled) {
            ivCaption.setImageResource(R.drawable.ic_outline_closed_caption_disabled_24)
            summContainer.setVisibility(View.GONE)
        } else {
            ivCaption.setImageResource(R.drawable.ic_outline_closed_caption_24)
            summContainer.setVisibility(View.VISIBLE)
        }

        // Runs only when the activity is recreated. The keys must match the ones in
        // onSaveInstanceState. getInt returns 0 for a missing key, and faceDrawable(0) falls into
        // its else branch, so a missing value would show dice_6.
        if (savedInstanceState != null) {
            firstValue = savedInstanceState.getInt(KEY_FIRST)
            firstDiceView.setImageResource(faceDrawable(firstValue))
            secondValue = savedInstanceState.getInt(KEY_SECOND)
            secondDiceView.setImageResource(faceDrawable(secondValue))
            thirdValue = savedInstanceState.getInt(KEY_THIRD)
            thirdDiceView.setImageResource(faceDrawable(thirdValue))
            fourthValue = savedInstanceState.getInt(KEY_FOURTH)
            fourthDiceView.setImageResource(faceDrawable(fourthValue))
            fifthValue = savedInstanceState.getInt(KEY_FIFTH)
            fifthDiceView.setImageResource(faceDrawable(fifthValue))

            // Restored flags go straight into settings, where the hold getters read them.
            settings.isHoldEnabled = savedInstanceState.getBoolean(KEY_HOLDSWITCH)
            settings.isHoldDice1 = savedInstanceState.getBoolean(KEY_HOLD1)
            settings.isHoldDice2 = savedInstanceState.getBoolean(KEY_HOLD2)
            settings.isHoldDice3 = savedInstanceState.getBoolean(KEY_HOLD3)
            settings.isHoldDice4 = savedInstanceState.getBoolean(KEY_HOLD4)
            settings.isHoldDice5 = savedInstanceState.getBoolean(KEY_HOLD5)
            settings.isHoldDice6 = savedInstanceState.getBoolean(KEY_HOLD6)
        }

        val soundView = findViewById<ImageView>(R.id.sound_id)
        // soundState and blurState were set above from settings, so these icons match the stored
        // preferences.
        soundView.setImageResource(if (soundState == 1) R.drawable.sound_on else R.drawable.sound_off)
        binding.appBarId.effectBtnId.setImageResource(if (blurState == 1) R.drawable.ic_blur_on else R.drawable.ic_blur_off)

        // One listener class serves both buttons. Each instance is told the view it is attached
        // to, and the last argument tells the two apart.
        btnEffect.setOnClickListener(SoundToggleListener(this, btnEffect, 0))
        soundView.setOnClickListener(SoundToggleListener(this, soundView, 1))

        // Create the AnimationDrawable from XML
        firstDiceView.setBackgroundResource(R.drawable.animation_roll)
        // The cast only works if the background resource inflates to an AnimationDrawable.
        // Odd-numbered dice use animation_roll and even-numbered dice use animation_roll_2.
        firstDiceAnimation = firstDiceView.background as AnimationDrawable
        secondDiceView.setBackgroundResource(R.drawable.animation_roll_2)
        secondDiceAnimation = secondDiceView.background as AnimationDrawable
        thirdDiceView.setBackgroundResource(R.drawable.animation_roll)
        thirdDiceAnimation = thirdDiceView.background as AnimationDrawable
        fourthDiceView.setBackgroundResource(R.drawable.animation_roll_2)
        fourthDiceAnimation = fourthDiceView.background as AnimationDrawable
        fifthDiceView.setBackgroundResource(R.drawable.animation_roll)
        fifthDiceAnimation = fifthDiceView.background as AnimationDrawable

        // These calls run after the bundle restore, so the images shown come from the stored
        // last-roll preference keys, with defaults 1 to 5 when a key is missing. The firstValue to
        // fifthValue fields keep whatever the bundle held.
        this.firstDiceView.setImageResource(
            faceDrawable(
                settings.prefs.getInt(settings.lastNumDice51Key, 1)
            )
        )
        this.secondDiceView.setImageResource(
            faceDrawable(
                settings.prefs.getInt(settings.lastNumDice52Key, 2)
            )
        )
        this.thirdDiceView.setImageResource(
            faceDrawable(
                settings.prefs.getInt(settings.lastNumDice53Key, 3)
            )
        )
        this.fourthDiceView.setImageResource(
            faceDrawable(
                settings.prefs.getInt(settings.lastNumDice54Key, 4)
            )
        )
        this.fifthDiceView.setImageResource(
            faceDrawable(
                settings.prefs.getInt(settings.lastNumDice55Key, 5)
            )
        )

        // Every button and die gets its own ActionClickListener, tagged with a distinct integer.
        // Changing a tag here means keeping ActionClickListener's handling in step with it.
        binding.minusBtnId.setOnClickListener(ActionClickListener(this, 5))

        binding.plusBtnId.setOnClickListener(ActionClickListener(this, 6))

        // Runs after the restore: if the restored switch is off, any restored per-die holds are
        // cleared again before the markers are synced below.
        refreshHoldState()

        //hold indication
        updateHold1Visibility()
        updateHold2Visibility()
        updateHold3Visibility()
        updateHold4Visibility()
        updateHold5Visibility()

        firstDiceView.setOnClickListener(ActionClickListener(this, 7))
        secondDiceView.setOnClickListener(ActionClickListener(this, 8))
        thirdDiceView.setOnClickListener(ActionClickListener(this, 9))
        fourthDiceView.setOnClickListener(ActionClickListener(this, 1))
        fifthDiceView.setOnClickListener(ActionClickListener(this, 2))

        binding.clickMeBtnId.setOnClickListener(ActionClickListener(this, 3))


        binding.holdBtnId.setOnClickListener(ActionClickListener(this, 4))
    }

    /**
     * Stops accelerometer callbacks while the activity is not in the foreground.
     */
    override fun onPause() {
        sensorManager.unregisterListener(shakeListener)
        super.onPause()
    }

    /**
     * Registers the same listener instance with the same sensor and rate as onCreate. It also
     * fetches customer info again each time the activity comes to the front.
     */
    override fun onResume() {
        // Register listener with same parameters
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager.registerListener(
            shakeListener,
            accelerometer,
            SensorManager.SENSOR_DELAY_NORMAL
        )

        // Retrieve RevenueCat customer info
        Purchases.sharedInstance.getCustomerInfoWith(
            IgnoreErrorCallback.INSTANCE,
            AppSettings2(this, 1)
        )
        super.onResume()
    }


    /**
     * Saves the five die values, the hold switch and six hold flags under the companion keys that
     * onCreate reads back. Only the bundle carries them across recreation, because onCreate clears
     * the holds in settings first.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_FIRST, firstValue)
        outState.putInt(KEY_SECOND, secondValue)
        outState.putInt(KEY_THIRD, thirdValue)
        outState.putInt(KEY_FOURTH, fourthValue)
        outState.putInt(KEY_FIFTH, fifthValue)

        outState.putBoolean(KEY_HOLDSWITCH, settings.isHoldEnabled)

        outState.putBoolean(KEY_HOLD1, settings.isHoldDice1)
        outState.putBoolean(KEY_HOLD2, settings.isHoldDice2)
        outState.putBoolean(KEY_HOLD3, settings.isHoldDice3)
        outState.putBoolean(KEY_HOLD4, settings.isHoldDice4)
        outState.putBoolean(KEY_HOLD5, settings.isHoldDice5)
        outState.putBoolean(KEY_HOLD6, settings.isHoldDice6)
    }

    /**
     * Clears the hold state in settings while binding is still available, so no hold carries over
     * into the next launch.
     */
    override fun onDestroy() {
        sensorManager.unregisterListener(shakeListener)
        resetHolds()
        super.onDestroy()
    }

    fun animateTitle() {
        //title anim
        val scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in)
        binding.titleId.startAnimation(scaleAnimation)
    }


    /**
     * Unlike refreshHoldState, this also turns the hold switch itself off and leaves the hold
     * button icon unchanged.
     */
    fun resetHolds() {
        settings.isHoldEnabled = false
        settings.isHoldDice1 = false
        binding.hold1Id.setVisibility(View.INVISIBLE)
        settings.isHoldDice2 = false
        binding.hold2Id.setVisibility(View.INVISIBLE)
        settings.isHoldDice3 = false
        binding.hold3Id.setVisibility(View.INVISIBLE)
        settings.isHoldDice4 = false
        binding.hold4Id.setVisibility(View.INVISIBLE)
        settings.isHoldDice5 = false
        binding.hold5Id.setVisibility(View.INVISIBLE)
    }


    /**
     * Only dice that are not held get the blank placeholder. Held dice keep their current face
     * through the roll.
     */
    fun showEmptyDice() {
        if (!this.isFirstHeld) {
            firstDiceView.setImageResource(R.drawable.empty_dice)
        }
        if (!this.isSecondHeld) {
            secondDiceView.setImageResource(R.drawable.empty_dice)
        }
        if (!this.isThirdHeld) {
            thirdDiceView.setImageResource(R.drawable.empty_dice)
        }
        if (!this.isFourthHeld) {
            fourthDiceView.setImageResource(R.drawable.empty_dice)
        }
        if (!this.isFifthHeld) {
            fifthDiceView.setImageResource(R.drawable.empty_dice)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The background items store the choice in settings and apply it at once, so the theme also
     * holds on the next launch. Any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.getItemId()) {
            R.id.remove_ads_id -> {
                //buy premium
                Purchases.sharedInstance.getOfferingsWith(
                    IgnoreErrorCallback.IGNORE_OFFERINGS_ERROR,
                    FivePurchaseStarter(this)
                )
                return true
            }

            R.id.bg_white_id -> {
                settings.bgColor = 1
                this.applyTheme()
                return true
            }

            R.id.bg_green_id -> {
                settings.bgColor = 2
                this.applyTheme()
                return true
            }

            R.id.bg_blue_light_id -> {
                settings.bgColor = 3
                this.applyTheme()
                return true
            }

            R.id.bg_blue_dark_id -> {
                settings.bgColor = 4
                this.applyTheme()
                return true
            }

            R.id.bg_red_id -> {
                settings.bgColor = 5
                this.applyTheme()
                return true
            }

            R.id.bg_purple_id -> {
                settings.bgColor = 6
                this.applyTheme()
                return true
            }

            R.id.other_apps_id -> {
                // Any exception opening the developer page falls back to this app's web store
                // page. That second start is not wrapped.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(devPageUrl))
                    startActivity(intent)
                } catch (_: Exception) {
                    //fall back to the app's store page
                    val urlStr = webUrlPrefix + this.packageName
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(urlStr))
                    startActivity(i)
                }
                return true
            }

            R.id.share_id -> {
                val urlStr = webUrlPrefix + this.packageName
                val url = Uri.parse(urlStr)
                // The share text is the app name followed by the Android store URL built from the
                // package name, then an Apple store URL. The app name is also used as the subject
                // and the chooser title.
                val text = getString(R.string.app_name) + " \n Android: " + url +
                        " \n Apple App Store: " + "https://apps.apple.com/app/id0000000000"
                //share intent
                val intent = Intent()
                intent.setAction(Intent.ACTION_SEND)
                intent.setType("text/plain")
                intent.putExtra(Intent.EXTRA_TEXT, text)
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                //start share activity
                startActivity(Intent.createChooser(intent, getString(R.string.app_name)))
                return true
            }

            R.id.rate_me_id -> {
                // The dialog cannot be cancelled by back or outside taps. The first three stars
                // share StarRatingListener, with indices 0 to 2 and the first three star views.
                // The last two stars use DialogDismissListener, and the submit button gets a
                // DialogShowListener that holds every view in the dialog.
                val rateDialog = dialogs.InfoDialog(this)
                rateDialog.setCancelable(false)
                DialogHelper.setLayout(rateDialog, R.layout.rateme)

                val iv0 = rateDialog.findViewById<ImageView>(R.id.imageView)
                val iv1 = rateDialog.findViewById<ImageView>(R.id.imageView2)
                val iv2 = rateDialog.findViewById<ImageView>(R.id.imageView3)
                val iv3 = rateDialog.findViewById<ImageView>(R.id.imageView4)
                val iv4 = rateDialog.findViewById<ImageView>(R.id.imageView5)
                val btnSubmit = rateDialog.findViewById<Button>(R.id.btn_submit)
                val editText = rateDialog.findViewById<EditText>(R.id.et_comment)
                val thankYou = rateDialog.findViewById<TextView>(R.id.tv_thankyou)
                iv0.setOnClickListener(StarRatingListener(editText, btnSubmit, iv0, iv1, iv2, this, 0))
                iv1.setOnClickListener(StarRatingListener(editText, btnSubmit, iv0, iv1, iv2, this, 1))
                iv2.setOnClickListener(StarRatingListener(editText, btnSubmit, iv0, iv1, iv2, this, 2))
                iv3.setOnClickListener(DialogDismissListener(this, rateDialog, 0))
                iv4.setOnClickListener(DialogDismissListener(this, rateDialog, 1))
                val dialogShowListener = DialogShowListener(
                    thankYou,
                    editText,
                    btnSubmit,
                    iv0,
                    iv1,
                    iv2,
                    iv3,
                    iv4,
                    rateDialog,
                    0
                )
                btnSubmit.setOnClickListener(dialogShowListener)
                rateDialog.show()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Every die view is made visible, even held ones. After that, each animation is started only
     * for dice that are not held. The shared animator variable is reassigned after each start,
     * which does not stop the animator it held before.
     */
    fun animateRoll() {
        //make the dice visible
        firstDiceView.setVisibility(View.VISIBLE)
        secondDiceView.setVisibility(View.VISIBLE)
        thirdDiceView.setVisibility(View.VISIBLE)
        fourthDiceView.setVisibility(View.VISIBLE)
        fifthDiceView.setVisibility(View.VISIBLE)
        //Show some dice image placeholders
        this.showEmptyDice()

        //the duration
        val duration = 1000L
        //fade in effects 1000ms
        var animator = ObjectAnimator.ofFloat(firstDiceView, View.ALPHA, 0f, 1f)
        animator.setDuration(duration)
        if (!this.isFirstHeld) animator.start()

        animator = ObjectAnimator.ofFloat(secondDiceView, View.ALPHA, 0f, 1f)
        animator.setDuration(duration)
        if (!this.isSecondHeld) animator.start()

        animator = ObjectAnimator.ofFloat(thirdDiceView, View.ALPHA, 0f, 1f)
        animator.setDuration(duration)
        if (!this.isThirdHeld) animator.start()

        animator = ObjectAnimator.ofFloat(fourthDiceView, View.ALPHA, 0f, 1f)
        animator.setDuration(duration)
        if (!this.isFourthHeld) animator.start()

        animator = ObjectAnimator.ofFloat(fifthDiceView, View.ALPHA, 0f, 1f)
        animator.setDuration(duration)
        if (!this.isFifthHeld) animator.start()

        //rotation
        val rotationAnim = View.ROTATION
        // Each die spins three full turns (1080 degrees) back to 0, the first die in the opposite
        // direction from the others. The accelerate interpolator starts slowly and ends fast.
        animator = ObjectAnimator.ofFloat(firstDiceView, rotationAnim, -1080f, 0f)
        animator.setDuration(duration)
        animator.setInterpolator(
            AccelerateInterpolator()
        )
        if (!this.isFirstHeld) animator.start()

        animator = ObjectAnimator.ofFloat(secondDiceView, rotationAnim, 1080f, 0f)
        animator.setDuration(duration)
        animator.setInterpolator(
            AccelerateInterpolator()
        )
        if (!this.isSecondHeld) animator.start()

        animator = ObjectAnimator.ofFloat(thirdDiceView, rotationAnim, 1080f, 0f)
        animator.setDuration(duration)
        animator.setInterpolator(
            AccelerateInterpolator()
        )
        if (!this.isThirdHeld) animator.start()

        animator = ObjectAnimator.ofFloat(fourthDiceView, rotationAnim, 1080f, 0f)
        animator.setDuration(duration)
        animator.setInterpolator(
            AccelerateInterpolator()
        )
        if (!this.isFourthHeld) animator.start()

        animator = ObjectAnimator.ofFloat(fifthDiceView, rotationAnim, 1080f, 0f)
        animator.setDuration(duration)
        animator.setInterpolator(
            AccelerateInterpolator()
        )
        if (!this.isFifthHeld) animator.start()

        // Value animators whose updates move each die into place
        val firstDiceTranslationAnimator = ValueAnimator.ofFloat(-600f, 0f)
        firstDiceTranslationAnimator.setDuration(duration)
        firstDiceTranslationAnimator.addUpdateListener(FiveAnimationListener(this,0))
        firstDiceTranslationAnimator.setInterpolator(
            AccelerateInterpolator()
        )
        if (!this.isFirstHeld) firstDiceTranslationAnimator.start()

        val secondDiceTranslationAnimator = ValueAnimator.ofFloat(-800f, 0f)
        secondDiceTranslationAnimator.setDuration(duration)
        secondDiceTranslationAnimator.addUpdateListener(FiveAnimationListener(this,1))
        secondDiceTranslationAnimator.setInterpolator(
            AccelerateInterpolator()
        )
        if (!this.isSecondHeld) secondDiceTranslationAnimator.start()

        val thirdDiceTranslationAnimator = ValueAnimator.ofFloat(1000f, 0f)
        thirdDiceTranslationAnimator.setDuration(duration)
        thirdDiceTranslationAnimator.addUpdateListener(FiveAnimationListener(this,2))
        thirdDiceTranslationAnimator.setInterpolator(
            AccelerateInterpolator()
        )
        if (!this.isThirdHeld) thirdDiceTranslationAnimator.start()

        val fourthDiceTranslationAnimator = ValueAnimator.ofFloat(600f, 0f)
        fourthDiceTranslationAnimator.setDuration(duration)
        fourthDiceTranslationAnimator.addUpdateListener(FiveAnimationListener(this,3))
        fourthDiceTranslationAnimator.setInterpolator(
            AccelerateInterpolator()
        )
        if (!this.isFourthHeld) fourthDiceTranslationAnimator.start()

        val fifthDiceTranslationAnimator = ValueAnimator.ofFloat(600f, 0f)
        fifthDiceTranslationAnimator.setDuration(duration)
        fifthDiceTranslationAnimator.addUpdateListener(FiveAnimationListener(this,4))
        fifthDiceTranslationAnimator.setInterpolator(
            AccelerateInterpolator()
        )
        if (!this.isFifthHeld) fifthDiceTranslationAnimator.start()

        // The frame animations run alongside the property animations, again only for dice that are
        // not held.
        if (!this.isFirstHeld) firstDiceAnimation.start()
        if (!this.isSecondHeld) secondDiceAnimation.start()
        if (!this.isThirdHeld) thirdDiceAnimation.start()
        if (!this.isFourthHeld) fourthDiceAnimation.start()
        if (!this.isFifthHeld) fifthDiceAnimation.start()
    }


    /**
     * The random value picks a particle drawable. Values 10 and 11 share one, and any value not
     * listed, such as 0, uses dust_explosion. Twenty-five particles are then emitted from the
     * given view, with speed, rotation, fade, scale and speed modifiers.
     */
    fun showParticleEffect(view: View) {
        var resource = when (RandomUtil.nextInt(12)) {
            1 -> {
                R.drawable.dust_400
            }

            2 -> R.drawable.dust_red
            3 -> R.drawable.dust_firework_yellow2
            4 -> R.drawable.dust_firework_blue
            5 -> R.drawable.dust_firework_yellow
            6 -> R.drawable.explosion2
            7 -> R.drawable.dust_firework_green
            8 -> R.drawable.dust_firework_new3
            9 -> R.drawable.dust_firework_new4
            10, 11 -> R.drawable.dust_firework_new5
            else -> R.drawable.dust_explosion
        }

        val particleSystem = ParticleSystem(this, resource)
        particleSystem.setupSpeed()
        particleSystem.setupRotation()
        particleSystem.setupFade()

        particleSystem.addModifier(ScaleModifier())

        particleSystem.addModifier(SpeedModifier(0.001f, 20.0f))
        particleSystem.emit(25, view)
    }

    /**
     * These getters read settings every time instead of caching, so a hold change made by a
     * listener is seen at once. They need settings to be assigned first.
     */
    val isFirstHeld: Boolean
        get() = settings.isHoldDice1

    val isSecondHeld: Boolean
        get() = settings.isHoldDice2

    val isThirdHeld: Boolean
        get() = settings.isHoldDice3

    val isFourthHeld: Boolean
        get() = settings.isHoldDice4

    val isFifthHeld: Boolean
        get() = settings.isHoldDice5

    val isHoldSwitchOn: Boolean
        get() = settings.isHoldEnabled


    /**
     * With a loaded interstitial, a ScreenChangeAdCallback holding the target is attached and then
     * the ad is shown. Without one, the target's class is started directly and this activity is
     * finished. In either case the target instance matters only for its class and for the
     * callback.
     */
    fun openWithInterstitial(target: AppCompatActivity) {
        if (interstitialAd != null) {
            interstitialAd!!.setFullScreenContentCallback(ScreenChangeAdCallback(this, target, 1))
            interstitialAd?.show(this)
        } else {
            startActivity(Intent(this, target.javaClass))
            finish()
        }
    }

    /**
     * The KEY_ strings are the bundle keys for saved state. Changing any spelling here changes
     * both save and restore, because both sides use these constants.
     */
    companion object {
        const val ZERO = 0
        const val ONE = 1
        const val TWO = 2
        const val THREE = 3
        const val FOUR = 4
        const val FIVE = 5
        const val SHAKE_THRESHOLD = 10f // m/S**2
        const val KEY_FIRST = "FIRST"
        const val KEY_SECOND = "SECOND"
        const val KEY_THIRD = "THERD"
        const val KEY_FOURTH = "FOURTH"
        const val KEY_FIFTH = "FITH"

        const val KEY_HOLDSWITCH = "HOLDSWITCH"

        const val KEY_HOLD1 = "HOLD1"
        const val KEY_HOLD2 = "HOLD2"
        const val KEY_HOLD3 = "HOLD3"
        const val KEY_HOLD4 = "HOLD4"
        const val KEY_HOLD5 = "HOLD5"
        const val KEY_HOLD6 = "HOLD6"

        @JvmStatic
        fun faceDrawable(dice: Int): Int {
            when (dice) {
                1 -> {
                    return R.drawable.dice_1
                }

                2 -> {
                    return R.drawable.dice_2
                }

                3 -> {
                    return R.drawable.dice_3
                }

                4 -> {
                    return R.drawable.dice_4
                }

                5 -> {
                    return R.drawable.dice_5
                }

                else -> {
                    return R.drawable.dice_6
                }
            }
        }

        @JvmStatic
        fun getRandomDiceEffect(): Int {
            when (RandomUtil.nextInt(9)) {
                1 -> return R.id.dice1_id
                2 -> return R.id.dice2_id
                3 -> return R.id.click_me_btn_id
                4 -> return R.id.app_bar_id
                5 -> return R.id.minus_btn_id
                6 -> return R.id.dice3_id
                7 -> return R.id.dice4_id
                8 -> return R.id.dice5_id
            }
            return R.id.plus_btn_id
        }
    }
}

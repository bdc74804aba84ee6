/*
 * Runs the six-dice screen: it inflates the layout through a view binding, restores dice faces and
 * per-die holds, and hands `this` to listener objects for every button, die, sensor and dialog.
 * Hold flags live in AppPreferences rather than in fields, so every isDiceNHeld read goes to
 * storage, and onCreate, onSaveInstanceState and onDestroy work together to keep holds only across
 * a recreation of the screen. A roll is drawn by animateDiceIn, which blanks, fades, spins, slides
 * and frame-animates each die that is not held. Ads and a subscription check go through the Google
 * Mobile Ads and RevenueCat libraries, and the options menu picks one of six background themes
 * that applyThemeColors paints.
 */
package com.elsalor.dicerollsns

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
import android.util.Property
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith

import androidx.appcompat.app.AppCompatActivity

import ui.DialogHelper

import window.WindowHelper

import com.google.android.gms.ads.interstitial.InterstitialAd
import modifiers.ScaleModifier
import modifiers.SpeedModifier
import particles.ParticleSystem

import app.store.AppSettings2

import app.clicklisteners.ActivityInitializer
import app.clicklisteners.AppPreferences
import app.clicklisteners.CallbackSetter
import app.clicklisteners.CaptionToggleClickListener
import app.clicklisteners.ClearCallbackListener
import app.clicklisteners.SixAnimationListener
import app.clicklisteners.DialogDismissClickListener
import app.clicklisteners.DialogShowListener
import app.clicklisteners.IgnoreErrorCallback
import app.clicklisteners.PurchaseSixLambda
import app.clicklisteners.ShakeSensorListener
import app.clicklisteners.SixButtonClickListener
import app.clicklisteners.SixToggleListener
import app.clicklisteners.StarRatingClickListener

import app.databinding.SixDiceBinding

import util.RandomUtil

import androidx.core.content.ContextCompat

class ActivitySix : AppCompatActivity() {

    /**
     * Frame animations taken from each die's background in onCreate; they exist only after those
     * setBackgroundResource calls, and animateDiceIn starts them for unheld dice.
     */
    lateinit var rollAnimation1: AnimationDrawable
    lateinit var rollAnimation2: AnimationDrawable
    lateinit var rollAnimation3: AnimationDrawable
    lateinit var rollAnimation4: AnimationDrawable
    lateinit var rollAnimation5: AnimationDrawable
    lateinit var rollAnimation6: AnimationDrawable

    /**
     * Built at construction with this activity and mode 3; it is registered for the accelerometer
     * in onCreate and onResume and unregistered in onPause and onDestroy, so shakes stop being
     * handled once the screen leaves the foreground.
     */
    val shakeListener = ShakeSensorListener(this, 3)

    lateinit var adView: AdView
    /**
     * Starts null; onCreate only touches it through a safe call, so nothing happens while it is
     * unset.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null

    @JvmField
    var diceValue1: Int = 1
    @JvmField
    var diceValue2: Int = 2
    @JvmField
    var diceValue3: Int = 3
    @JvmField
    var diceValue4: Int = 4
    @JvmField
    var diceValue5: Int = 5
    @JvmField
    var diceValue6: Int = 6

    /**
     * 1 when sound is on and 0 when off, copied from settings in onCreate and used there to pick
     * the sound icon.
     */
    @JvmField
    var soundState: Int = 1
    /**
     * 1 when the effect setting is on and 0 when off, copied from settings in onCreate and used to
     * pick the blur icon.
     */
    @JvmField
    var blurState: Int = 0
    /**
     * Created in onCreate; every !! use below assumes onCreate has already run, and
     * applyThemeColors is the only method that tolerates null.
     */
    @JvmField
    var settings: AppPreferences? = null

    lateinit var diceView1: ImageView
    lateinit var diceView2: ImageView
    lateinit var diceView3: ImageView
    lateinit var diceView4: ImageView
    lateinit var diceView5: ImageView
    lateinit var diceView6: ImageView

    lateinit var binding: SixDiceBinding

    @JvmField
    var tickCount: Int = 0
    @JvmField
    var spareCounter1: Int = 0
    @JvmField
    var spareCounter2: Int = 0
    @JvmField
    var spareCounter3: Int = 0
    @JvmField
    var spareCounter4: Int = 0
    @JvmField
    var spareCounter5: Int = 0

    /**
     * The package name is appended to the first two prefixes to reach this app's store listing,
     * first through the store app's scheme and then through the web page.
     */
    val marketUrl = "market://details?id="
    val webUrl = "http://play.google.com/store/apps/details?id="
    val developerUrl = "http://play.google.com/store/apps/dev?id=0000000000000000000"

    /**
     * Set in onCreate to 10 for the threshold and SensorManager.GRAVITY_EARTH (about 9.81 m/s²)
     * for both gravity values.
     */
    @JvmField
    var shakeThreshold: Float = 0f
    @JvmField
    var gravity: Float = 0f
    @JvmField
    var gravityReference: Float = 0f

    /**
     * Copied from settings in onCreate; it decides the caption icon and whether the sum container
     * is shown.
     */
    @JvmField
    var captionsOn: Boolean = false
    lateinit var sensorManager: SensorManager

    /**
     * Order matters here: binding first, then settings, then theme and hold reset, then the bundle
     * restore, and only then the hold marks and listeners that read those holds.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowHelper.setUp(this)

        // The binding must exist before applyThemeColors and clearHolds below, because both write
        // to its views.
        binding = SixDiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById<Toolbar>(R.id.app_bar_id))

        setup.AppSetup.prepare()
        // Built here but installed in MobileAds only for users without the subscription, in the
        // else branch below.
        val configurationBuilder = MobileAds.getRequestConfiguration().toBuilder()
        configurationBuilder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED)
        val requestConfiguration = configurationBuilder.build()

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        val accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager.registerListener(
            shakeListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL
        )

        shakeThreshold = 10.0f

        gravity = SensorManager.GRAVITY_EARTH
        gravityReference = SensorManager.GRAVITY_EARTH
        // settings must be assigned before applyThemeColors and clearHolds, which dereference it;
        // clearHolds wipes holds left in storage by an earlier run, before the bundle restore
        // below can put back holds from a recreation.
        settings = AppPreferences(this)
        applyThemeColors()
        clearHolds()

        // Defaults to on and drops to 0 only when settings report sound off.
        soundState = 1
        if (!settings!!.isSoundOn()) {
            soundState = 0
        }

        blurState = 1
        if (!settings!!.isEffectEnabled()) {
            blurState = 0
        }

        captionsOn = settings!!.isSumEnabled()
        settings!!.readVoice()
        settings!!.readShake()

        val captionButton = binding.appBarId.ivCaption
        val layoutAddCaption = binding.summContainer

        val removeAdButton = binding.appBarId.adsBtn
        val bannerAdView = binding.adView

        val btnEffect = binding.appBarId.effectBtnId
        val subtButton = binding.minusBtnId
        val plusButton = binding.plusBtnId
        val clickMeButton = binding.clickMeBtnId

        // Refreshes subscription state through RevenueCat; errors are dropped by
        // IgnoreErrorCallback and a result goes to AppSettings2, so isSubscribed just below may
        // still read the value stored before this answer arrives.
        Purchases.sharedInstance.getCustomerInfoWith(
            IgnoreErrorCallback.INSTANCE,
            AppSettings2(this, 4)
        )

        val isAdsRemoved: Boolean = settings!!.isSubscribed()

        removeAdButton.setOnClickListener(SixButtonClickListener(this, 0))

        // Subscribers get no banner, and the remove-ads button turns INVISIBLE, keeping its space,
        // rather than GONE; MobileAds is neither configured nor initialized for them.
        if (isAdsRemoved) {
            bannerAdView.setVisibility(View.GONE)
            removeAdButton.setVisibility(View.INVISIBLE)
        } else {
            bannerAdView.setVisibility(View.VISIBLE)
            removeAdButton.setVisibility(View.VISIBLE)

            // The child-directed tag must be set before initialize and before any ad request is
            // made.
            MobileAds.setRequestConfiguration(requestConfiguration)

            MobileAds.initialize(this, ActivityInitializer(3))

            adView = bannerAdView

            // One request object serves both the banner load and the interstitial load below.
            val adRequest = AdRequest(AdRequest.Builder())

            adView.loadAd(adRequest)

            InterstitialAd.load(
                this,
                "ca-app-pub-0000000000000000/0000000000", adRequest, CallbackSetter(this, 3)
            )

            interstitialAd?.setFullScreenContentCallback(ClearCallbackListener(this, 3))
        }

        captionButton.setOnClickListener(
            CaptionToggleClickListener(
                this,
                captionButton,
                layoutAddCaption,
                3
            )
        )

        // The icon and container visibility start in step with captionsOn;
        // CaptionToggleClickListener receives both views so it can change them together.
        if (!captionsOn) {
            captionButton.setImageResource(R.drawable.ic_outline_closed_caption_disabled_24)
            layoutAddCaption.setVisibility(View.GONE)
        } else {
            captionButton.setImageResource(R.drawable.ic_outline_closed_caption_24)
            layoutAddCaption.setVisibility(View.VISIBLE)
        }

        // The plus button starts hidden on this screen, though applyThemeColors still paints its
        // background.
        plusButton.setVisibility(View.INVISIBLE)

        diceView1 = binding.dice1Id
        diceView2 = binding.dice2Id
        diceView3 = binding.dice3Id
        diceView4 = binding.dice4Id
        diceView5 = binding.dice5Id
        diceView6 = binding.dice6Id

        // Only on recreation: faces and holds come back from the keys written by
        // onSaveInstanceState; a missing key reads as 0 or false, and a face of 0 shows the six
        // face through diceFaceDrawable's else branch.
        if (savedInstanceState != null) {
            diceValue1 = savedInstanceState.getInt("FIRST")
            diceView1.setImageResource(diceFaceDrawable(diceValue1))

            diceValue2 = savedInstanceState.getInt("SECOND")
            diceView2.setImageResource(diceFaceDrawable(diceValue2))

            diceValue3 = savedInstanceState.getInt("THERD")
            diceView3.setImageResource(diceFaceDrawable(diceValue3))

            diceValue4 = savedInstanceState.getInt("FOURTH")
            diceView4.setImageResource(diceFaceDrawable(diceValue4))

            diceValue5 = savedInstanceState.getInt("FITH")
            diceView5.setImageResource(diceFaceDrawable(diceValue5))

            diceValue6 = savedInstanceState.getInt("SIX")
            diceView6.setImageResource(diceFaceDrawable(diceValue6))

            // Holds go back into settings, not fields, because every hold check in this class
            // reads settings.
            settings!!.setHoldEnabled(savedInstanceState.getBoolean("HOLDSWITCH"))

            settings!!.setHoldDice1(savedInstanceState.getBoolean("HOLD1"))
            settings!!.setHoldDice2(savedInstanceState.getBoolean("HOLD2"))
            settings!!.setHoldDice3(savedInstanceState.getBoolean("HOLD3"))
            settings!!.setHoldDice4(savedInstanceState.getBoolean("HOLD4"))
            settings!!.setHoldDice5(savedInstanceState.getBoolean("HOLD5"))
            settings!!.setHoldDice6(savedInstanceState.getBoolean("HOLD6"))
        }

        // Found by id rather than through the binding; the sound and blur icons start in step with
        // soundState and blurState.
        val soundButton = findViewById<ImageView>(R.id.sound_id)
        if (soundState == 1) {
            soundButton.setImageResource(R.drawable.sound_on)
        } else {
            soundButton.setImageResource(R.drawable.sound_off)
        }

        if (blurState == 1) {
            btnEffect.setImageResource(R.drawable.ic_blur_on)
        } else {
            btnEffect.setImageResource(R.drawable.ic_blur_off)
        }

        // Both toggles share one listener class, told apart by mode 0 for the blur button and 1
        // for the sound button.
        btnEffect.setOnClickListener(SixToggleListener(this, btnEffect, 0))
        soundButton.setOnClickListener(SixToggleListener(this, soundButton, 1))

        // The rolling frames are drawn as each die's background animation
        diceView1.setBackgroundResource(R.drawable.animation_roll)
        // The cast succeeds only while the resource set on the line above yields an
        // AnimationDrawable; any other background type would throw ClassCastException here.
        rollAnimation1 = diceView1.background as AnimationDrawable

        // Odd-numbered dice use animation_roll and even-numbered dice use animation_roll_2.
        diceView2.setBackgroundResource(R.drawable.animation_roll_2)
        rollAnimation2 = diceView2.background as AnimationDrawable

        diceView3.setBackgroundResource(R.drawable.animation_roll)
        rollAnimation3 = diceView3.background as AnimationDrawable

        diceView4.setBackgroundResource(R.drawable.animation_roll_2)
        rollAnimation4 = diceView4.background as AnimationDrawable

        diceView5.setBackgroundResource(R.drawable.animation_roll)
        rollAnimation5 = diceView5.background as AnimationDrawable

        diceView6.setBackgroundResource(R.drawable.animation_roll_2)
        rollAnimation6 = diceView6.background as AnimationDrawable

        // These run after the bundle restore, so the face shown comes from the stored last value
        // for each die, defaulting to 1 through 6 in order, and replaces any face set from the
        // bundle while diceValueN keep the bundle values.
        diceView1.setImageResource(
            diceFaceDrawable(
                settings!!.prefs.getInt(
                    settings!!.lastNumDice61Key,
                    1
                )
            )
        )

        diceView2.setImageResource(
            diceFaceDrawable(
                settings!!.prefs.getInt(
                    settings!!.lastNumDice62Key,
                    2
                )
            )
        )

        diceView3.setImageResource(
            diceFaceDrawable(
                settings!!.prefs.getInt(
                    settings!!.lastNumDice63Key,
                    3
                )
            )
        )

        diceView4.setImageResource(
            diceFaceDrawable(
                settings!!.prefs.getInt(
                    settings!!.lastNumDice64Key,
                    4
                )
            )
        )

        diceView5.setImageResource(
            diceFaceDrawable(
                settings!!.prefs.getInt(
                    settings!!.lastNumDice65Key,
                    5
                )
            )
        )

        diceView6.setImageResource(
            diceFaceDrawable(
                settings!!.prefs.getInt(
                    settings!!.lastNumDice66Key,
                    6
                )
            )
        )

        subtButton.setOnClickListener(SixButtonClickListener(this, 5))

        // Runs after the bundle restore, so a restored hold switch that is off clears every
        // restored per-die hold; the six mark updates then show only the holds that remain.
        updateHoldState()

        updateHoldMark1()
        updateHoldMark2()
        updateHoldMark3()
        updateHoldMark4()
        updateHoldMark5()
        updateHoldMark6()

        // Each die carries its own listener mode: dice 1 to 4 use 6 to 9, dice 5 and 6 use 1 and
        // 2, and modes 3, 4 and 5 belong to the click-me, hold and minus buttons.
        diceView1.setOnClickListener(SixButtonClickListener(this, 6))

        diceView2.setOnClickListener(SixButtonClickListener(this, 7))

        diceView3.setOnClickListener(SixButtonClickListener(this, 8))

        diceView4.setOnClickListener(SixButtonClickListener(this, 9))

        diceView5.setOnClickListener(SixButtonClickListener(this, 1))

        diceView6.setOnClickListener(SixButtonClickListener(this, 2))

        clickMeButton.setOnClickListener(SixButtonClickListener(this, 3))

        binding.holdBtnId.setOnClickListener(SixButtonClickListener(this, 4))
    }

    /**
     * With the switch on only the icon changes and per-die holds stay as stored; with it off every
     * hold is cleared in settings and every mark hidden, so no die can stay held while holding is
     * disabled.
     */
    fun updateHoldState() {
        if (isHoldSwitchOn) {
            binding.holdBtnId.setImageResource(R.drawable.hold)
        } else {
            binding.holdBtnId.setImageResource(R.drawable.hold_off)

            settings!!.setHoldDice1(false)
            binding.hold1Id.setVisibility(View.INVISIBLE)

            settings!!.setHoldDice2(false)
            binding.hold2Id.setVisibility(View.INVISIBLE)

            settings!!.setHoldDice3(false)
            binding.hold3Id.setVisibility(View.INVISIBLE)

            settings!!.setHoldDice4(false)
            binding.hold4Id.setVisibility(View.INVISIBLE)

            settings!!.setHoldDice5(false)
            binding.hold5Id.setVisibility(View.INVISIBLE)

            settings!!.setHoldDice6(false)
            binding.hold6Id.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Read from settings on each access, with no copy kept in the activity.
     */
    val isHoldSwitchOn: Boolean
        get() = settings!!.isHoldEnabled()

    /**
     * Each updateHoldMarkN mirrors its die's stored hold onto its mark; INVISIBLE rather than GONE
     * keeps the mark's layout space so the dice do not shift when holds change.
     */
    fun updateHoldMark6() {
        val visibility =
            if (isDice6Held) View.VISIBLE else View.INVISIBLE

        binding.hold6Id.setVisibility(visibility)
    }

    fun updateHoldMark5() {
        val visibility =
            if (isDice5Held) View.VISIBLE else View.INVISIBLE

        binding.hold5Id.setVisibility(visibility)
    }

    fun updateHoldMark4() {
        val visibility =
            if (isDice4Held) View.VISIBLE else View.INVISIBLE

        binding.hold4Id.setVisibility(visibility)
    }

    fun updateHoldMark3() {
        val visibility =
            if (isDice3Held) View.VISIBLE else View.INVISIBLE

        binding.hold3Id.setVisibility(visibility)
    }

    fun updateHoldMark2() {
        val visibility =
            if (isDice2Held) View.VISIBLE else View.INVISIBLE

        binding.hold2Id.setVisibility(visibility)
    }

    fun updateHoldMark1() {
        val visibility =
            if (isDice1Held) View.VISIBLE else View.INVISIBLE
        binding.hold1Id.setVisibility(visibility)
    }

    /**
     * Each hold flag is fetched from settings on every read, so a change made through settings is
     * seen at the next check with nothing cached to refresh.
     */
    val isDice1Held: Boolean
        get() = settings!!.isHoldDice1()


    val isDice2Held: Boolean
        get() = settings!!.isHoldDice2()


    val isDice3Held: Boolean
        get() = settings!!.isHoldDice3()


    val isDice4Held: Boolean
        get() = settings!!.isHoldDice4()


    val isDice5Held: Boolean
        get() = settings!!.isHoldDice5()


    val isDice6Held: Boolean
        get() = settings!!.isHoldDice6()


    /**
     * Posts DispatchRunnable with mode 19 on the main thread's looper, to run 1000 ms later
     * whatever thread calls this.
     */
    fun scheduleDelayedAction() {
        Handler(Looper.getMainLooper()).postDelayed(androidx.activity.DispatchRunnable(this, 19), 1000)
    }

    /**
     * The animation is loaded fresh from resources on each call and applied to the sum text only.
     */
    fun playZoomInAnimation() {
        val zoomInAnimation: Animation =
            AnimationUtils.loadAnimation(this, R.anim.zoom_in)

        binding.tvSum.startAnimation(zoomInAnimation)
    }

    /**
     * Any exception, including a null player from create that fails Kotlin's non-null check, is
     * swallowed, so a sound failure never interrupts a roll; when sound is off the player is
     * created and released at once without playing.
     */
    fun playDiceSound() {
        try {
            val mediaPlayer: MediaPlayer =
                MediaPlayer.create(this, R.raw.dice2)
            // The player is released when the sound finishes, or at once when sound is off.
            mediaPlayer.setOnCompletionListener { it.release() }
            if (settings!!.isSoundOn()) {
                mediaPlayer.start()
            } else {
                mediaPlayer.release()
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK opens the listing in its own task; only ActivityNotFoundException
     * leads to the web fallback.
     */
    fun openStorePage() {
        try {
            val uri: Uri = Uri.parse(marketUrl + getPackageName())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            // No store app installed: fall back to the web page
            val uri: Uri = Uri.parse(webUrl + getPackageName())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * Makes all six dice visible, blanks unheld faces, then starts for each unheld die a 1000 ms
     * fade, spin, slide and frame animation; held dice keep their face, opacity, angle and
     * position because none of their animators start.
     */
    fun animateDiceIn() {
        diceView1.setVisibility(View.VISIBLE)
        diceView2.setVisibility(View.VISIBLE)
        diceView3.setVisibility(View.VISIBLE)
        diceView4.setVisibility(View.VISIBLE)
        diceView5.setVisibility(View.VISIBLE)
        diceView6.setVisibility(View.VISIBLE)
        // Runs before any animator starts, so unheld dice show the blank face for the whole roll.
        setEmptyDiceImages()

        val durationMs = 1000L

        val initialAlpha = 0f
        val targetAlpha = 1f

        val alphaProperty: Property<View, Float> =
            View.ALPHA

        // Every animator is built for all six dice, but each is started only when its die is not
        // held; opacity goes from 0 to 1 over the full second.
        val anim1 =
            ObjectAnimator.ofFloat(diceView1, alphaProperty, initialAlpha, targetAlpha).apply {
            setDuration(durationMs)
        }

        if (!isDice1Held) {
            anim1.start()
        }

        val anim2 =
            ObjectAnimator.ofFloat(diceView2, alphaProperty, initialAlpha, targetAlpha).apply {
            setDuration(durationMs)
        }

        if (!isDice2Held) {
            anim2.start()
        }

        val anim3 =
            ObjectAnimator.ofFloat(diceView3, alphaProperty, initialAlpha, targetAlpha).apply {
            setDuration(durationMs)
        }

        if (!isDice3Held) {
            anim3.start()
        }

        val anim4 =
            ObjectAnimator.ofFloat(diceView4, alphaProperty, initialAlpha, targetAlpha).apply {
            setDuration(durationMs)
        }

        if (!isDice4Held) {
            anim4.start()
        }

        val anim5 =
            ObjectAnimator.ofFloat(diceView5, alphaProperty, initialAlpha, targetAlpha).apply {
            setDuration(durationMs)
        }

        if (!isDice5Held) {
            anim5.start()
        }

        val anim6 =
            ObjectAnimator.ofFloat(diceView6, alphaProperty, initialAlpha, targetAlpha).apply {
            setDuration(durationMs)
        }

        if (!isDice6Held) {
            anim6.start()
        }

        // Die 1 starts at -1080 degrees and dice 2 to 6 at +1080 through the negation, so each
        // spins three full turns (1080 / 360 = 3) back to 0, die 1 in the opposite direction;
        // AccelerateInterpolator makes the spin slow at first and fastest at the end.
        val initialRotation = -1080f
        val targetRotation = 0f

        val rotationProperty: Property<View, Float> =
            View.ROTATION

        val rotationAnimator1 =
            ObjectAnimator.ofFloat(
                diceView1,
                rotationProperty,
                initialRotation,
                targetRotation
            ).apply {
                setDuration(durationMs)
                setInterpolator(AccelerateInterpolator())
            }

        if (!isDice1Held) {
            rotationAnimator1.start()
        }

        val rotationAnimator2 =
            ObjectAnimator.ofFloat(
                diceView2,
                rotationProperty,
                -initialRotation,
                targetRotation
            ).apply {
                setDuration(durationMs)
                setInterpolator(AccelerateInterpolator())
            }

        if (!isDice2Held) {
            rotationAnimator2.start()
        }

        val rotationAnimator3 = ObjectAnimator.ofFloat(
            diceView3,
            rotationProperty,
            -initialRotation,
            targetRotation
        ).apply {
            setDuration(durationMs)
            setInterpolator(AccelerateInterpolator())
        }

        if (!isDice3Held) {
            rotationAnimator3.start()
        }

        val rotationAnimator4 =
            ObjectAnimator.ofFloat(
                diceView4,
                rotationProperty,
                -initialRotation,
                targetRotation
            ).apply {
                setDuration(durationMs)
                setInterpolator(AccelerateInterpolator())
            }

        if (!isDice4Held) {
            rotationAnimator4.start()
        }

        val rotationAnimator5 =
            ObjectAnimator.ofFloat(
                diceView5,
                rotationProperty,
                -initialRotation,
                targetRotation
            ).apply {
                setDuration(durationMs)
                setInterpolator(AccelerateInterpolator())
            }

        if (!isDice5Held) {
            rotationAnimator5.start()
        }

        val rotationAnimator6 =
            ObjectAnimator.ofFloat(
                diceView6,
                rotationProperty,
                -initialRotation,
                targetRotation
            ).apply {
                setDuration(durationMs)
                setInterpolator(AccelerateInterpolator())
            }

        if (!isDice6Held) {
            rotationAnimator6.start()
        }

        // Each unheld die slides in from its own start offset
        var animator1Start = -600f
        var animator1End = 0f

        // Unlike the object animators these change no view by themselves; each frame's value goes
        // to SixAnimationListener together with the die index, 0 for die 1 through 5 for die 6.
        val anim1Translation =
            ValueAnimator.ofFloat(animator1Start, animator1End).apply {
                setDuration(durationMs)
            }

        anim1Translation.addUpdateListener(SixAnimationListener(this, 0))

        anim1Translation.setInterpolator(AccelerateInterpolator())

        if (!isDice1Held) {
            anim1Translation.start()
        }

        // The same two vars are reused for every die and only the start changes: -800, 1000, 600,
        // 600 and -600 for dice 2 to 6, each ending at 0.
        animator1Start = -800f
        animator1End = 0f

        val anim2Translation =
            ValueAnimator.ofFloat(animator1Start, animator1End).apply {
                setDuration(durationMs)
            }

        anim2Translation.addUpdateListener(SixAnimationListener(this, 1))

        anim2Translation.setInterpolator(AccelerateInterpolator())
        if (!isDice2Held) {
            anim2Translation.start()
        }

        animator1Start = 1000f
        animator1End = 0f

        val anim3Translation =
            ValueAnimator.ofFloat(animator1Start, animator1End).apply {
                setDuration(durationMs)
            }

        anim3Translation.addUpdateListener(SixAnimationListener(this, 2))

        anim3Translation.setInterpolator(AccelerateInterpolator())
        if (!isDice3Held) {
            anim3Translation.start()
        }

        animator1Start = 600f
        animator1End = 0f

        val anim4Translation =
            ValueAnimator.ofFloat(animator1Start, animator1End).apply {
                setDuration(durationMs)
            }

        anim4Translation.addUpdateListener(SixAnimationListener(this, 3))

        anim4Translation.setInterpolator(AccelerateInterpolator())
        if (!isDice4Held) anim4Translation.start()

        animator1Start = 600f
        animator1End = 0f

        val anim5Translation =
            ValueAnimator.ofFloat(animator1Start, animator1End).apply {
                setDuration(durationMs)
            }

        anim5Translation.addUpdateListener(SixAnimationListener(this, 4))

        anim5Translation.setInterpolator(AccelerateInterpolator())

        if (!isDice5Held) {
            anim5Translation.start()
        }

        animator1Start = -600f
        animator1End = 0f

        val anim6Translation = ValueAnimator.ofFloat(animator1Start, animator1End)

        anim6Translation.setDuration(durationMs)

        anim6Translation.addUpdateListener(SixAnimationListener(this, 5))

        anim6Translation.setInterpolator(AccelerateInterpolator())

        if (!isDice6Held) {
            anim6Translation.start()
        }

        // Started last; each plays on its die's background, which an ImageView draws beneath the
        // image set by setEmptyDiceImages.
        if (!isDice1Held) {
            rollAnimation1.start()
        }

        if (!isDice2Held) {
            rollAnimation2.start()
        }

        if (!isDice3Held) {
            rollAnimation3.start()
        }

        if (!isDice4Held) {
            rollAnimation4.start()
        }

        if (!isDice5Held) {
            rollAnimation5.start()
        }

        if (!isDice6Held) {
            rollAnimation6.start()
        }
    }

    /**
     * Held dice are skipped so their current face stays visible through the roll.
     */
    fun setEmptyDiceImages() {
        if (!isDice1Held) {
            diceView1.setImageResource(R.drawable.empty_dice)
        }

        if (!isDice2Held) {
            diceView2.setImageResource(R.drawable.empty_dice)
        }

        if (!isDice3Held) {
            diceView3.setImageResource(R.drawable.empty_dice)
        }

        if (!isDice4Held) {
            diceView4.setImageResource(R.drawable.empty_dice)
        }

        if (!isDice5Held) {
            diceView5.setImageResource(R.drawable.empty_dice)
        }

        if (!isDice6Held) {
            diceView6.setImageResource(R.drawable.empty_dice)
        }
    }

    /**
     * Picks one of eleven particle drawables at random, then builds a fresh particle system with
     * speed, rotation, fade, scale and speed modifiers and emits it from the given view.
     */
    fun showParticleEffect(view: View) {
        var drawableResId: Int
        // Results 1 to 10 pick their own drawable; any other result, such as 0, falls to
        // dust_explosion.
        drawableResId = when (RandomUtil.nextInt(11)) {
            1 -> R.drawable.dust_400
            2 -> R.drawable.dust_red
            3 -> R.drawable.dust_firework_yellow2
            4-> R.drawable.dust_firework_blue
            5 -> R.drawable.dust_firework_yellow
            6 -> R.drawable.explosion2
            7 -> R.drawable.dust_firework_green
            8 -> R.drawable.dust_firework_new3
            9 -> R.drawable.dust_firework_new4
            10 -> R.drawable.dust_firework_new5
            else -> R.drawable.dust_explosion
        }

        val particleSystem = ParticleSystem(this, drawableResId)

        particleSystem.setupSpeed()
        particleSystem.setupRotation()
        particleSystem.setupFade()
        particleSystem.addModifier(ScaleModifier())
        particleSystem.addModifier(SpeedModifier(0.2f, 10.0f))
        particleSystem.emit(14, view)
    }

    /**
     * Theme items only set selectedColor and break out of the when to save and apply it below;
     * every other handled item returns true from inside its branch, and unknown items go to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.getItemId()
        val selectedColor: Int

        when (id) {
            // Menu items map to stored colors 1 to 6, the same numbers applyThemeColors checks.
            R.id.bg_white_id -> {
                selectedColor = 1
            }

            R.id.bg_green_id -> {
                selectedColor = 2
            }

            R.id.bg_blue_light_id -> {
                selectedColor = 3
            }

            R.id.bg_blue_dark_id -> {
                selectedColor = 4
            }

            R.id.bg_red_id -> {
                selectedColor = 5
            }

            R.id.bg_purple_id -> {
                selectedColor = 6
            }

            // Any exception opening the developer page, not only a missing handler, falls back to
            // this app's web listing; that second start has no catch of its own.
            R.id.other_apps_id -> {
                try {
                    var uri: Uri = Uri.parse(developerUrl)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (ex: Exception) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl + getPackageName())))
                }
                return true
            }

            // Errors from fetching offerings are ignored; PurchaseSixLambda receives the offerings
            // when they arrive.
            R.id.remove_ads_id -> {
                Purchases.sharedInstance
                    .getOfferingsWith(IgnoreErrorCallback.IGNORE_OFFERINGS_ERROR, PurchaseSixLambda(this))
                return true
            }

            R.id.rate_me_id -> {

                val infoDialog = dialogs.InfoDialog(this)

                // The dialog cannot be closed with back or an outside touch, so it ends only
                // through its own buttons.
                infoDialog.setCancelable(false)

                DialogHelper.setLayout(infoDialog, R.layout.rateme)

                val ivStar2: ImageView = infoDialog.findViewById<ImageView>(R.id.imageView2);
                var ivStar1: ImageView = infoDialog.findViewById<ImageView>(R.id.imageView);
                val ivStar3: ImageView = infoDialog.findViewById<ImageView>(R.id.imageView3);
                val ivStar4: ImageView = infoDialog.findViewById<ImageView>(R.id.imageView4);
                val ivStar5: ImageView = infoDialog.findViewById<ImageView>(R.id.imageView5);
                val editComment: EditText = infoDialog.findViewById<EditText>(R.id.et_comment);
                val submitButton: Button = infoDialog.findViewById<Button>(R.id.btn_submit);
                val thankYouTextView: TextView = infoDialog.findViewById(R.id.tv_thankyou);

                // Stars 1 to 3 get StarRatingClickListener with index 0 to 2 and all three star
                // views, while stars 4 and 5 get DialogDismissClickListener modes 0 and 1.
                val starMap = mapOf(0 to ivStar1, 1 to ivStar2, 2 to ivStar3)

                starMap.forEach { (index, star) ->
                    star.setOnClickListener(StarRatingClickListener(editComment, submitButton, ivStar1, ivStar2, ivStar3, this@ActivitySix, index))
                }

                ivStar4.setOnClickListener(DialogDismissClickListener(this, infoDialog, 0))
                ivStar5.setOnClickListener(DialogDismissClickListener(this, infoDialog, 1))

                // The submit listener receives every star, the comment, the thank-you text and the
                // dialog, so it can change all of them at once.
                submitButton.setOnClickListener(DialogShowListener(thankYouTextView, editComment, submitButton, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, infoDialog, 3));
                infoDialog.show()

                return true
            }

            // The shared text carries the app name, its web store link and a second store line;
            // the chooser makes the user pick a target every time.
            R.id.share_id -> {
                val packageUri: Uri = Uri.parse(webUrl + getPackageName());

                val shareText =
                    StringBuilder().apply {
                        append(getString(R.string.app_name))
                        append(" \n Android: ")
                        append(packageUri)
                        append(" \n Apple App Store: https://apps.apple.com/app/id0000000000")
                    }.toString()

                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareText)
                    putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                }
                val chooser = Intent.createChooser(shareIntent, getString(R.string.app_name))
                startActivity(chooser)
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
        // Only reached by the six theme items: the choice is saved before applyThemeColors, which
        // reads it back from settings.
        settings!!.setBgColor(selectedColor)
        applyThemeColors()
        return true
    }

    /**
     * Paints the background, sum text color and bar-colored buttons for the stored theme 1 to 6;
     * theme 1 uses the white drawable, and any other value, including a missing settings object,
     * uses plain white.
     */
    fun applyThemeColors() {
        // The safe call makes categoryId null while settings is unset, which leads to the final
        // else branch.
        val backgroundColorId = settings?.getBgColor()
        val categoryId = backgroundColorId

        // Colored themes tint the plus button with their bar color; the others use the toolbar color
        if (categoryId != null && categoryId == 1) {
            binding.bgLayout.setBackgroundResource(R.drawable.bg_white)
            binding.tvSum.setTextColor(ContextCompat.getColor(this, R.color.color_gray))
            binding.appBarId.root.setBackgroundResource(R.color.toolbar_bg)
            binding.bannerBar.setBackgroundResource(R.color.toolbar_bg)
            binding.minusBtnId.setBackgroundResource(R.color.toolbar_bg)
            binding.clickMeBtnId.setBackgroundResource(R.color.toolbar_bg)
        } else if (categoryId != null && categoryId == 2) {
            binding.bgLayout.setBackgroundResource(R.drawable.bg_green)
            binding.tvSum.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light_light))
            binding.appBarId.root.setBackgroundResource(R.color.bg_green_bar)
            binding.bannerBar.setBackgroundResource(R.color.bg_green_bar)
            binding.minusBtnId.setBackgroundResource(R.color.bg_green_bar)
            binding.clickMeBtnId.setBackgroundResource(R.color.bg_green_bar)
            binding.plusBtnId.setBackgroundResource(R.color.bg_green_bar)
            return
        } else if ((categoryId != null) && (categoryId == 3)) {
            binding.bgLayout.setBackgroundResource(R.drawable.bg_blue_light)
            binding.tvSum.setTextColor(ContextCompat.getColor(this, R.color.color_gray))

            binding.appBarId.root.setBackgroundResource(R.color.bg_blue_light_bar)

            binding.bannerBar.setBackgroundResource(R.color.bg_blue_light_bar)
            binding.minusBtnId.setBackgroundResource(R.color.bg_blue_light_bar)
            binding.clickMeBtnId.setBackgroundResource(R.color.bg_blue_light_bar)
            binding.plusBtnId.setBackgroundResource(R.color.bg_blue_light_bar)
            return
        } else if ((categoryId != null) && (categoryId == 4)) {
            binding.bgLayout.setBackgroundResource(R.drawable.bg_blue_dark)
            binding.tvSum.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light))

            binding.appBarId.root.setBackgroundResource(R.color.bg_blue_dark_bar)

            binding.bannerBar.setBackgroundResource(R.color.bg_blue_dark_bar)
            binding.minusBtnId.setBackgroundResource(R.color.bg_blue_dark_bar)
            binding.clickMeBtnId.setBackgroundResource(R.color.bg_blue_dark_bar)
            binding.plusBtnId.setBackgroundResource(R.color.bg_blue_dark_bar)
            return
        } else if (categoryId != null && categoryId == 5) {
            binding.bgLayout.setBackgroundResource(R.drawable.bg_red)
            binding.tvSum.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light))
            binding.appBarId.root.setBackgroundResource(R.color.bg_red_bar)

            binding.bannerBar.setBackgroundResource(R.color.bg_red_bar)
            binding.minusBtnId.setBackgroundResource(R.color.bg_red_bar)
            binding.clickMeBtnId.setBackgroundResource(R.color.bg_red_bar)
            binding.plusBtnId.setBackgroundResource(R.color.bg_red_bar)
            return
        } else if (categoryId != null && categoryId == 6) {
            binding.bgLayout.setBackgroundResource(R.drawable.bg_purple)
            binding.tvSum.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light))

            binding.appBarId.root.setBackgroundResource(R.color.bg_purple_bar)

            binding.bannerBar.setBackgroundResource(R.color.bg_purple_bar)
            binding.minusBtnId.setBackgroundResource(R.color.bg_purple_bar)
            binding.clickMeBtnId.setBackgroundResource(R.color.bg_purple_bar)
            binding.plusBtnId.setBackgroundResource(R.color.bg_purple_bar)
            return
        } else {
            // Reached for null or any value outside 1 to 6, for example 0 or 7.
            binding.bgLayout.setBackgroundResource(R.color.white)
            binding.tvSum.setTextColor(ContextCompat.getColor(this, R.color.color_gray))
            binding.appBarId.root.setBackgroundResource(R.color.toolbar_bg)

            binding.bannerBar.setBackgroundResource(R.color.toolbar_bg)
            binding.minusBtnId.setBackgroundResource(R.color.toolbar_bg)
            binding.clickMeBtnId.setBackgroundResource(R.color.toolbar_bg)
        }
        // Only theme 1 and the final else reach this line; themes 2 to 6 return early after
        // painting the plus button with their bar color.
        binding.plusBtnId.setBackgroundResource(R.color.toolbar_bg)
    }

    /**
     * Unregistering before the superclass call stops shake events from reaching a paused screen.
     */
    override fun onPause() {
        sensorManager.unregisterListener(shakeListener)
        super.onPause()
    }

    /**
     * Re-registers the shake listener removed in onPause and repeats the subscription check, so a
     * purchase made away from this screen is picked up on return.
     */
    override fun onResume() {
        sensorManager.registerListener(shakeListener,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )

        Purchases.sharedInstance.getCustomerInfoWith(
            IgnoreErrorCallback.INSTANCE, AppSettings2(this, 4)
        );
        super.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Holds are wiped from settings here, so they never outlive the activity; a recreation gets
     * them back only through the bundle, which onSaveInstanceState fills before this runs.
     */
    override fun onDestroy() {
        sensorManager.unregisterListener(shakeListener)

        clearHolds()
        super.onDestroy()
    }

    /**
     * Turns off the hold switch and every per-die hold in settings and hides every mark; needs
     * both settings and binding already set, as in onCreate and onDestroy.
     */
    fun clearHolds() {
        settings!!.setHoldEnabled(false)
        settings!!.setHoldDice1(false)
        settings!!.setHoldDice2(false)
        settings!!.setHoldDice3(false)
        settings!!.setHoldDice4(false)
        settings!!.setHoldDice5(false)
        settings!!.setHoldDice6(false)
        binding.hold1Id.setVisibility(View.INVISIBLE)
        binding.hold2Id.setVisibility(View.INVISIBLE)
        binding.hold3Id.setVisibility(View.INVISIBLE)
        binding.hold4Id.setVisibility(View.INVISIBLE)
        binding.hold5Id.setVisibility(View.INVISIBLE)
        binding.hold6Id.setVisibility(View.INVISIBLE)
    }

    /**
     * Keys must match the ones read in onCreate exactly, spelling included; hold values are copied
     * from settings at this moment because onDestroy will clear them there.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("FIRST", diceValue1)
        outState.putInt("SECOND", diceValue2)
        outState.putInt("THERD", diceValue3)
        outState.putInt("FOURTH", diceValue4)
        outState.putInt("FITH", diceValue5)
        outState.putInt("SIX", diceValue6)
        outState.putBoolean("HOLDSWITCH", isHoldSwitchOn)
        outState.putBoolean("HOLD1", isDice1Held)
        outState.putBoolean("HOLD2", isDice2Held)
        outState.putBoolean("HOLD3", isDice3Held)
        outState.putBoolean("HOLD4", isDice4Held)
        outState.putBoolean("HOLD5", isDice5Held)
        outState.putBoolean("HOLD6", isDice6Held)
    }

    companion object {
        const val zeroValue = 0

        /**
         * Maps a face value to its drawable: 3 gives dice_3, and any value outside 1 to 5, such as
         * 0 from a missing bundle key or 7, gives dice_6.
         */
        @JvmStatic
        fun diceFaceDrawable(diceValue: Int): Int {
            return when (diceValue) {
                1 -> R.drawable.dice_1
                2 -> R.drawable.dice_2
                3 -> R.drawable.dice_3
                4 -> R.drawable.dice_4
                5 -> R.drawable.dice_5
                else -> R.drawable.dice_6
            }
        }

        /**
         * Maps a random result to a view id: 1 to 9 pick dice, buttons or the app bar, and any
         * other result picks the plus button.
         */
        @JvmStatic
        fun randomViewId(): Int {
            val random = RandomUtil.nextInt(10)
            return when (random) {
                1 -> R.id.dice1_id
                2 -> R.id.dice2_id
                3 -> R.id.click_me_btn_id
                4 -> R.id.app_bar_id
                5 -> R.id.minus_btn_id
                6 -> R.id.dice3_id
                7 -> R.id.dice4_id
                8 -> R.id.dice5_id
                9 -> R.id.dice6_id
                else -> R.id.plus_btn_id
            }
        }
    }
}

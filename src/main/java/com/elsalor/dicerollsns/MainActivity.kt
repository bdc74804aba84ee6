/*
 * Runs the two-dice screen. It rolls both dice with rotation, fade, slide and frame animations,
 * and adds sound and particle effects. Theme, sound, effect, caption, hold and last-page settings
 * are kept in AppPreferences. onCreate wires everything in order: window setup, view binding, the
 * shake sensor, theme, a purchase check, ads for non-subscribers, a redirect to a saved page,
 * restoring the saved bundle, and numbered click listeners that call back into the public methods
 * here. State shared with those listeners lives in the public @JvmField fields and in prefs, which
 * must be set before any hold, theme or sound method runs.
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
import anim.DrawableHelper
import app.store.AppSettings2
import app.clicklisteners.ActivityInitializer
import app.clicklisteners.AppPreferences
import app.clicklisteners.CallbackSetter
import app.clicklisteners.ClearCallbackListener
import app.clicklisteners.DialogDismissClickListener2
import app.clicklisteners.DialogShowListener
import app.clicklisteners.MainAnimationListener
import app.clicklisteners.MainClickListener
import app.clicklisteners.MainPurchaseStarter
import app.clicklisteners.IgnoreErrorCallback
import app.clicklisteners.ShakeSensorListener
import app.clicklisteners.SoundToggleListener
import app.clicklisteners.StarRatingClickListener2
import app.clicklisteners.ScreenChangeAdCallback
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.ads.mediation.admob.AdMobAdapter
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import app.databinding.ActivityBinding2
import dialogs.InfoDialog
import androidx.appcompat.app.AppCompatActivity
import java.util.UUID
import modifiers.ScaleModifier
import modifiers.SpeedModifier
import particles.ParticleSystem
import setup.AppSetup
import ui.DialogHelper
import util.RandomUtil
import window.WindowHelper
import androidx.core.content.ContextCompat

class MainActivity : AppCompatActivity() {
    /**
     * Face value of the first die, starting at 5; it is saved under "FIRST" in onSaveInstanceState
     * and read back in onCreate.
     */
    @JvmField
    var firstDiceValue = 5
    @JvmField
    var secondDiceValue = 1
    /**
     * 1 when sound is on and 0 when off, copied from prefs in onCreate; it picks the sound_on or
     * sound_off icon.
     */
    @JvmField
    var soundState = 1
    /**
     * 1 when the effect setting is on and 0 when off, copied from prefs in onCreate; it picks the
     * ic_blur_on or ic_blur_off icon.
     */
    @JvmField
    var blurState = 0
    lateinit var sensorManager: SensorManager
    /**
     * Set to 10f in onCreate; gravity and gravityStandard both start at
     * SensorManager.GRAVITY_EARTH.
     */
    @JvmField
    var shakeThreshold = 0f
    @JvmField
    var gravity = 0f
    @JvmField
    var gravityStandard = 0f
    /**
     * A single instance is kept so the exact object registered in onCreate and onResume is the one
     * unregistered in onPause and onDestroy; unregisterListener matches by reference.
     */
    val shakeListener = ShakeSensorListener(
        this,
        5
    )
    lateinit var adView: AdView
    /**
     * Stays null until an interstitial has been stored; openActivity checks it to choose between
     * showing the ad and navigating directly.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null
    lateinit var diceImage: ImageView
    lateinit var diceImage2 : ImageView
    /**
     * Frame animations taken from animation_roll and animation_roll_2 in onCreate. animateRoll
     * starts them, so calling it before onCreate assigns them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var diceAnimation1: AnimationDrawable
    lateinit var diceAnimation2: AnimationDrawable
    @JvmField
    var pendingValueA = 0
    @JvmField
    var pendingValueB = 0
    /**
     * Read from prefs in onCreate; it chooses the caption icon and whether captionLayout is shown
     * or GONE.
     */
    @JvmField
    var captionsEnabled = false
    /**
     * Null until onCreate creates it; every prefs!! use, including isDice1Held and isDice2Held,
     * throws NullPointerException if it runs earlier.
     */
    @JvmField
    var prefs: AppPreferences? = null
    lateinit var binding: ActivityBinding2
    val marketUrl = "market://details?id="
    val webUrl = "http://play.google.com/store/apps/details?id="
    val devPageUrl = "http://play.google.com/store/apps/dev?id=DEVELOPER_ID"


    // this method changes theme
    fun applyTheme() {
        // prefs?.getBgColor() yields null when prefs is not yet set, and that case, like any
        // stored value outside 1 to 6, falls to the else branch. For example, a stored 4 gives the
        // bg_blue_dark background, color_gray_light text, and bg_blue_dark_bar on the toolbar,
        // bottom bar and all three buttons. Case 1 uses the bg_white drawable, while the else
        // branch uses the plain white color.
        when (prefs?.getBgColor()) {
            1 -> {
                binding.mainLayout.setBackgroundResource(R.drawable.bg_white)
                binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray))
                binding.appBarId.toolbar.setBackgroundResource(R.color.toolbar_bg)
                binding.bottomBar.setBackgroundResource(R.color.toolbar_bg)
                binding.minusBtnId.setBackgroundResource(R.color.toolbar_bg)
                binding.clickMeBtnId.setBackgroundResource(R.color.toolbar_bg)
                binding.plusBtnId.setBackgroundResource(R.color.toolbar_bg)
            }
            2 -> {
                binding.mainLayout.setBackgroundResource(R.drawable.bg_green)
                binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light_light))
                binding.appBarId.toolbar.setBackgroundResource(R.color.bg_green_bar)
                binding.bottomBar.setBackgroundResource(R.color.bg_green_bar)
                binding.minusBtnId.setBackgroundResource(R.color.bg_green_bar)
                binding.clickMeBtnId.setBackgroundResource(R.color.bg_green_bar)
                binding.plusBtnId.setBackgroundResource(R.color.bg_green_bar)
            }
            3 -> {
                binding.mainLayout.setBackgroundResource(R.drawable.bg_blue_light)
                binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray))
                binding.appBarId.toolbar.setBackgroundResource(R.color.bg_blue_light_bar)
                binding.bottomBar.setBackgroundResource(R.color.bg_blue_light_bar)
                binding.minusBtnId.setBackgroundResource(R.color.bg_blue_light_bar)
                binding.clickMeBtnId.setBackgroundResource(R.color.bg_blue_light_bar)
                binding.plusBtnId.setBackgroundResource(R.color.bg_blue_light_bar)
            }
            4 -> {
                binding.mainLayout.setBackgroundResource(R.drawable.bg_blue_dark)
                binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light))
                binding.appBarId.toolbar.setBackgroundResource(R.color.bg_blue_dark_bar)
                binding.bottomBar.setBackgroundResource(R.color.bg_blue_dark_bar)
                binding.minusBtnId.setBackgroundResource(R.color.bg_blue_dark_bar)
                binding.clickMeBtnId.setBackgroundResource(R.color.bg_blue_dark_bar)
                binding.plusBtnId.setBackgroundResource(R.color.bg_blue_dark_bar)
            }
            5 -> {
                binding.mainLayout.setBackgroundResource(R.drawable.bg_red)
                binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light))
                binding.appBarId.toolbar.setBackgroundResource(R.color.bg_red_bar)
                binding.bottomBar.setBackgroundResource(R.color.bg_red_bar)
                binding.minusBtnId.setBackgroundResource(R.color.bg_red_bar)
                binding.clickMeBtnId.setBackgroundResource(R.color.bg_red_bar)
                binding.plusBtnId.setBackgroundResource(R.color.bg_red_bar)
            }
            6 -> {
                binding.mainLayout.setBackgroundResource(R.drawable.bg_purple)
                binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light))
                binding.appBarId.toolbar.setBackgroundResource(R.color.bg_purple_bar)
                binding.bottomBar.setBackgroundResource(R.color.bg_purple_bar)
                binding.minusBtnId.setBackgroundResource(R.color.bg_purple_bar)
                binding.clickMeBtnId.setBackgroundResource(R.color.bg_purple_bar)
                binding.plusBtnId.setBackgroundResource(R.color.bg_purple_bar)
            }
            else -> {
                binding.mainLayout.setBackgroundResource(R.color.white)
                binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray))
                binding.appBarId.toolbar.setBackgroundResource(R.color.toolbar_bg)
                binding.bottomBar.setBackgroundResource(R.color.toolbar_bg)
                binding.minusBtnId.setBackgroundResource(R.color.toolbar_bg)
                binding.clickMeBtnId.setBackgroundResource(R.color.toolbar_bg)
                binding.plusBtnId.setBackgroundResource(R.color.toolbar_bg)
            }
        }
    }

    fun updateHold1Indicator() {
        // INVISIBLE keeps the indicator's layout space, unlike GONE, so showing or hiding it does
        // not move the dice.
        binding.hold1Id.visibility =
            if (isDice1Held()) View.VISIBLE else View.INVISIBLE
    }

    fun updateHold2Indicator() {
        binding.hold2Id.visibility =
            if (isDice2Held()) View.VISIBLE else View.INVISIBLE
    }

    fun playZoomAnimation() {
        // The animation is loaded again from resources on every call.
        val zoomAnimation: Animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in)
        binding.resultText.startAnimation(zoomAnimation)
    }

    // This method creates particle effect
    fun showParticleEffect(view : View) {
        // Each call builds a new ParticleSystem with a randomly chosen drawable; every result
        // other than 1 to 10 uses dust_explosion.
        val particleSystem = when (RandomUtil.nextInt(12)) {
            1 -> ParticleSystem(this, R.drawable.dust_400)
            2 -> ParticleSystem(this, R.drawable.dust_red)
            3 -> ParticleSystem(this, R.drawable.dust_firework_yellow2)
            4 -> ParticleSystem(this, R.drawable.dust_firework_blue)
            5 -> ParticleSystem(this, R.drawable.dust_firework_yellow)
            6 -> ParticleSystem(this, R.drawable.explosion2)
            7 -> ParticleSystem(this, R.drawable.dust_firework_green)
            8 -> ParticleSystem(this, R.drawable.dust_firework_new3)
            9 -> ParticleSystem(this, R.drawable.dust_firework_new4)
            10 -> ParticleSystem(this, R.drawable.dust_firework_new5)
            else -> ParticleSystem(
                this, R.drawable.dust_explosion
            )
        }
        // Speed, rotation and fade are set and the scale and speed modifiers added before emit,
        // which releases 14 particles from the given view.
        particleSystem.setupSpeed()
        particleSystem.setupRotation()
        particleSystem.setupFade()
        particleSystem.addModifier(ScaleModifier())
        particleSystem.addModifier(SpeedModifier(0.2f, 10f))
        particleSystem.emit(14, view)
    }

    // method that opens the given activity
    fun openActivity(activity: AppCompatActivity) {
        // Ad may not be ready
        if(interstitialAd != null){
            // When an ad is loaded, the ScreenChangeAdCallback is attached and the ad is shown,
            // and this branch itself starts no Intent. The passed activity instance is used only
            // for its class in the branch without an ad.
            interstitialAd!!.setFullScreenContentCallback(ScreenChangeAdCallback(this, activity, 6))
            // interstitialAd is a var, so it is read again after the call above before show is
            // invoked.
            if (interstitialAd != null) {
                interstitialAd!!.show(this)

            }
        }
        else {
            // Without an ad, the target is started with an explicit Intent and this activity is
            // finished, so Back does not return here.
            val intent = Intent(this, activity.javaClass)
            startActivity(intent)
            finish()

        }
    }
    fun openMarketPage() {
        // The market: URI is tried first. If no app can handle it, ActivityNotFoundException is
        // caught and the same package is opened through the http store address instead. Both
        // Intents carry FLAG_ACTIVITY_NEW_TASK.
        try {
            val marketUri = Uri.parse(marketUrl + packageName)
            val goToMarketIntent = Intent(Intent.ACTION_VIEW, marketUri)
            goToMarketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(goToMarketIntent)
        } catch (e: ActivityNotFoundException) {
            val webUri = Uri.parse(webUrl + packageName)
            val browserIntent = Intent(Intent.ACTION_VIEW, webUri)
            browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(browserIntent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowHelper.setUp(this)

        // binding has to be assigned before applyTheme, resetHolds and the listener setup below,
        // since they all go through it.
        binding = androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_main) as ActivityBinding2
        setContentView(binding.root)

        setSupportActionBar(findViewById<Toolbar>(R.id.app_bar_id))

        AppSetup.prepare()

        // The configuration is built here but applied only in the non-subscribed branch, before
        // MobileAds.initialize.
        val configBuilder = MobileAds.getRequestConfiguration().toBuilder()
        configBuilder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED)
        val requestConfiguration = configBuilder.build()

        sensorManager = this.getSystemService(SENSOR_SERVICE) as SensorManager
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // The listener is registered here as well as in onResume, which runs after onCreate.
        sensorManager.registerListener(shakeListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
        shakeThreshold = 10f
        gravity = SensorManager.GRAVITY_EARTH
        gravityStandard = SensorManager.GRAVITY_EARTH

        // prefs is created before applyTheme and resetHolds because both dereference it.
        prefs = AppPreferences(this)
        applyTheme()
        // Hold flags are cleared on each creation; the bundle restore further down can set them
        // again.
        resetHolds()

        // getCustomerInfoWith returns before its callback runs, so the isSubscribed value read
        // next is whatever was stored before this check finishes.
        Purchases.sharedInstance.getCustomerInfoWith(
            onError = IgnoreErrorCallback.INSTANCE,
            onSuccess = AppSettings2(this, 7)
        )
        val subscribed = prefs!!.isSubscribed()

        binding.appBarId.adsBtn.setOnClickListener(MainClickListener(this, 0))

        // Subscribers get the banner removed from layout with GONE, and the ads button hidden with
        // INVISIBLE so the toolbar layout stays the same.
        if (subscribed) {
            binding.adView.visibility = View.GONE
            binding.appBarId.adsBtn.visibility = View.INVISIBLE
        } else {
            binding.adView.visibility = View.VISIBLE
            binding.appBarId.adsBtn.visibility = View.VISIBLE
            MobileAds.setRequestConfiguration(
                requestConfiguration
            )
            MobileAds.initialize(this, ActivityInitializer(5))
            adView = binding.adView
            // extras for a collapsible banner
            var extras = Bundle()
            extras.putString("collapsible", "bottom")
            extras.putString("collapsible_request_id", UUID.randomUUID().toString())
            val requestBuilder = AdRequest.Builder()
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            // The same AdRequest is used for both the banner and the interstitial load.
            val variableName = AdRequest(requestBuilder)
            adView.loadAd(variableName)


            val interstitialAdListener = CallbackSetter(this, 5)

            // InterstitialAd.load works asynchronously and delivers its result to
            // interstitialAdListener later.
            InterstitialAd.load(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                variableName,
                interstitialAdListener
            )
            // Because load has not reported yet at this point, this check sees only an ad already
            // held in the field.
            if (interstitialAd != null)

                interstitialAd!!.setFullScreenContentCallback(ClearCallbackListener(this, 5))
        }

        // check sharedprefs on launch
        val soundOn = if (prefs!!.isSoundOn()) 1 else 0
        val effectOn = if (prefs!!.isEffectEnabled()) 1 else 0
        captionsEnabled = prefs!!.isSumEnabled()
        prefs!!.readVoice()
        prefs!!.readShake()

// open activities if needed
        val pageKey = prefs!!.pageKey
        // A stored page of 2, or a missing key, keeps this screen. Values 1 and 3 to 6 start the
        // matching activity and finish this one, and any other value also stays here. finish()
        // does not end onCreate, so the setup below still runs after a redirect.
        val saved = prefs!!.prefs.getInt(pageKey, 2)
        when (saved) {
            2 -> {}

            3 -> {
                val intent = Intent(this, ActivityThree::class.java)
                startActivity(intent)
                finish()
            }

            4 -> {
                val intent = Intent(this, ActivityFour::class.java)
                startActivity(intent)
                finish()
            }

            5 -> {
                val intent = Intent(this, ActivityFive::class.java)
                startActivity(intent)
                finish()
            }

            6 -> {
                val intent = Intent(this, ActivitySix::class.java)
                startActivity(intent)
                finish()
            }

            1 -> {
                val intent = Intent(this, ActivityOne::class.java)
                startActivity(intent)
                finish()
            }


        }
        binding.appBarId.ivCaption.setOnClickListener(MainClickListener(this, 2))
        // The caption icon and the caption layout are switched together so they always agree with
        // captionsEnabled.
        if (!captionsEnabled) {
            binding.appBarId.ivCaption.setImageResource(R.drawable.ic_outline_closed_caption_disabled_24)
            binding.captionLayout.visibility = View.GONE
        } else {
            binding.appBarId.ivCaption.setImageResource(R.drawable.ic_outline_closed_caption_24)
            binding.captionLayout.visibility = View.VISIBLE
        }

        diceImage = binding.dice1Id
        diceImage2 = binding.dice2Id
        // getInt and getBoolean return 0 and false for missing keys, and getDiceDrawable(0) shows
        // dice_6. The two images set here are replaced below by the values stored under lastNumDice21Key
        // and lastNumDice22Key. firstDiceValue and secondDiceValue keep the bundle values.
        if (savedInstanceState != null) {
            firstDiceValue = savedInstanceState.getInt("FIRST")
            diceImage.setImageResource(MainActivity.getDiceDrawable(firstDiceValue))
            secondDiceValue = savedInstanceState.getInt("SECOND")
            diceImage2.setImageResource(MainActivity.getDiceDrawable(secondDiceValue))
            // Hold flags from the bundle are written back into prefs, overriding the resetHolds
            // call above. updateHoldButton later clears the dice 1 and 2 holds again if HOLDSWITCH
            // was false.
            prefs!!.setHoldEnabled(savedInstanceState.getBoolean("HOLDSWITCH"))
            prefs!!.setHoldDice1(savedInstanceState.getBoolean("HOLD1"))
            prefs!!.setHoldDice2(savedInstanceState.getBoolean("HOLD2"))
            prefs!!.setHoldDice3(savedInstanceState.getBoolean("HOLD3"))
            prefs!!.setHoldDice4(savedInstanceState.getBoolean("HOLD4"))
            prefs!!.setHoldDice5(savedInstanceState.getBoolean("HOLD5"))
            prefs!!.setHoldDice6(savedInstanceState.getBoolean("HOLD6"))
        }
        // effect button
        soundState = soundOn
        blurState = effectOn
        binding.appBarId.soundId.setImageResource(
            if (soundState == 1) R.drawable.sound_on
            else R.drawable.sound_off
        )
        binding.appBarId.effectBtnId.setImageResource(
            if (blurState == 1) R.drawable.ic_blur_on
            else R.drawable.ic_blur_off
        )
        binding.appBarId.effectBtnId.setOnClickListener(MainClickListener(this, 3))
        val soundButton: ImageView = binding.appBarId.soundId
        soundButton.setOnClickListener(SoundToggleListener(this, soundButton, 2))
        // applyDrawable's result is cast to AnimationDrawable; any other drawable type makes the
        // cast throw ClassCastException.
        diceAnimation1 = DrawableHelper.applyDrawable(
            diceImage, R.drawable.animation_roll,
            "null cannot be cast to non-null type android.graphics.drawable.AnimationDrawable"
        ) as AnimationDrawable
        diceAnimation2 = DrawableHelper.applyDrawable(
            diceImage2, R.drawable.animation_roll_2,
            "null cannot be cast to non-null type android.graphics.drawable.AnimationDrawable"
        ) as AnimationDrawable

        // The last stored faces replace the images, with defaults 1 and 2 when nothing is stored.
        // Any stored value outside 1 to 5 shows dice_6.
        diceImage.setImageResource(MainActivity.getDiceDrawable(prefs!!.prefs.getInt(prefs!!.lastNumDice21Key, 1)))
        diceImage2.setImageResource(MainActivity.getDiceDrawable(prefs!!.prefs.getInt(prefs!!.lastNumDice22Key, 2)))

        binding.minusBtnId.setOnClickListener(MainClickListener(this, 4))
        binding.plusBtnId.setOnClickListener(MainClickListener(this, 5))
        // The button and indicators are refreshed only after the hold flags in prefs have their
        // final values for this launch.
        updateHoldButton()
        updateHold1Indicator()
        updateHold2Indicator()
        diceImage.setOnClickListener(MainClickListener(this, 6))
        diceImage2.setOnClickListener(MainClickListener(this, 7))

        binding.clickMeBtnId.setOnClickListener(
            MainClickListener(this, 8))
        binding.holdBtnId.setOnClickListener(MainClickListener(this, 1))
    }

    fun updateHoldButton() {
        // Turning the switch off also clears the holds on dice 1 and 2 and hides their indicators;
        // the flags for dice 3 to 6 are left untouched.
        if (prefs!!.isHoldEnabled()) {
            binding.holdBtnId.setImageResource(R.drawable.hold)
        } else {
            binding.holdBtnId.setImageResource(R.drawable.hold_off)
            prefs!!.setHoldDice1(false)
            binding.hold1Id.visibility = View.INVISIBLE
            prefs!!.setHoldDice2(false)
            binding.hold2Id.visibility = View.INVISIBLE
        }
    }

    // clears the hold flags and hides the hold indicators
    fun resetHolds() {
        // Only the switch and the dice 1 and 2 flags are reset. Because onDestroy calls this too,
        // those holds do not carry over to the next creation except through the saved bundle.
        prefs!!.setHoldEnabled(false)
        prefs!!.setHoldDice1(false)
        binding.hold1Id.visibility = View.INVISIBLE
        prefs!!.setHoldDice2(false)
        binding.hold2Id.visibility = View.INVISIBLE
    }

    // handles dice roll animation
    fun animateRoll() {
        // A first die set to GONE stays GONE; otherwise it is made VISIBLE. The second die is
        // always made VISIBLE.
        if (diceImage.visibility != View.GONE) {
            diceImage.visibility = View.VISIBLE
        }
        diceImage2.visibility = View.VISIBLE
        // Unheld dice show the empty face during the roll, while held dice keep their current
        // image.
        showEmptyDice()
        // Every animator is created and configured, but each one is started only for a die that is
        // not held, so a held die neither fades nor spins. All run for 1000 ms.
        val diceFade1 = ObjectAnimator.ofFloat(diceImage, View.ALPHA, 0f, 1f).apply {
            duration = 1000
            if (!isDice1Held()) {
                start()
            }
        }
        val diceFade2 = ObjectAnimator.ofFloat(diceImage2, View.ALPHA, 0f, 1f).apply {
            duration = 1000
            if (!isDice2Held()) {
                start()
            }
        }
        // An unheld first die turns from -1080 degrees (three full turns) back to 0, while the
        // second turns from +1080, so the two spin in opposite directions. AccelerateInterpolator
        // starts them slowly and ends fast.
        val diceRoll1 = ObjectAnimator.ofFloat(diceImage, View.ROTATION, -1080f, 0f).apply {
            duration = 1000
            interpolator = AccelerateInterpolator()
            if (!isDice1Held())
                start()
        }
        val diceRoll2 = ObjectAnimator.ofFloat(diceImage2, View.ROTATION, 1080f, 0f).apply {
            duration = 1000
            interpolator = AccelerateInterpolator()
            if (!isDice2Held())
                start()
        }
        // These animators only produce values, 600 to 0 and -600 to 0 over one second, and hand
        // each frame's value to a MainAnimationListener. The second argument differs between the
        // first die and the second.
        val diceSlide1 = ValueAnimator.ofFloat(600f, 0f).apply {
            duration = 1000
            addUpdateListener(MainAnimationListener(this@MainActivity, 0))
            interpolator = AccelerateInterpolator()
            if (!isDice1Held())
                start()
        }
        val diceSlide2 = ValueAnimator.ofFloat(-600f, 0f).apply {
            duration = 1000
            addUpdateListener(MainAnimationListener(this@MainActivity, 1))
            interpolator = AccelerateInterpolator()
            if (!isDice2Held())
                start()
        }
        // The frame animations run only for unheld dice, matching the property animators above.
        if (!isDice1Held())
            diceAnimation1.start()
        if(!isDice2Held())
            diceAnimation2.start()
    }

    // return to emptydice state in case some dices is held
    fun showEmptyDice(){
        // Held dice are skipped so their shown face is kept through the roll.
        if(!isDice1Held())
            diceImage.setImageResource(R.drawable.empty_dice)
        if(!isDice2Held())
            diceImage2.setImageResource(R.drawable.empty_dice)

    }

    // returns drawable for imageview
    companion object {
        const val DEFAULT_ZERO = 0
        @JvmStatic
        fun getDiceDrawable(rollNum : Int): Int{
            return when (rollNum) {
                1 -> R.drawable.dice_1
                2 -> R.drawable.dice_2
                3 -> R.drawable.dice_3
                4 -> R.drawable.dice_4
                5 -> R.drawable.dice_5
                else -> R.drawable.dice_6
            }
        }
        @JvmStatic
        fun pickRandomViewId(): Int = when (RandomUtil.nextInt(7)) {
            1 -> R.id.dice1_id
            2 -> R.id.dice2_id
            3 -> R.id.click_me_btn_id
            4 -> R.id.app_bar_id
            5 -> R.id.minus_btn_id
            else -> R.id.plus_btn_id
        }
    }


    /**
     * Both hold checks read prefs on each call, so they reflect holds changed by the listeners at
     * once.
     */
    fun isDice1Held() = prefs!!.isHoldDice1()

    fun isDice2Held() = prefs!!.isHoldDice2()

    fun playSound(){
        try {
            // MediaPlayer.create returns null when the resource cannot be prepared. The catch
            // swallows that and any other failure, so sound never interrupts a roll. The player is
            // created even when sound is off; it is released when it finishes, or at once when
            // sound is off.
            val mp = MediaPlayer.create(
                this,
                R.raw.dice2
            )
            // The player releases itself when playback ends, and is released at once when sound is
            // off, so each call leaves no player behind.
            mp.setOnCompletionListener { it.release() }

            if (prefs!!.isSoundOn())
                mp.start()
            else
                mp.release()
        }catch (e: Exception){

        }
    }

    fun scheduleDelayedAction() {
        // Each call posts a separate DispatchRunnable to the main thread, to run after 1000 ms.
        Handler(
            Looper.getMainLooper()
        ).postDelayed(
            androidx.activity.DispatchRunnable(
                this,
                21
            ), 1000
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId){
            // Each background item stores its number and then reapplies the theme; the numbers 1
            // to 6 match the cases in applyTheme.
            R.id.bg_white_id -> {
                prefs!!.setBgColor(1)
                applyTheme()
                true
            }
            R.id.bg_green_id -> {
                prefs!!.setBgColor(2)
                applyTheme()
                true
            }
            R.id.bg_blue_light_id -> {
                prefs!!.setBgColor(3)
                applyTheme()
                true
            }
            R.id.bg_blue_dark_id -> {
                prefs!!.setBgColor(4)
                applyTheme()
                true
            }
            R.id.bg_red_id -> {
                prefs!!.setBgColor(5)
                applyTheme()
                true
            }
            R.id.bg_purple_id -> {
                prefs!!.setBgColor(6)
                applyTheme()
                true
            }
            R.id.remove_ads_id -> {
                // Offerings arrive asynchronously and are handed to MainPurchaseStarter, while
                // errors go to IGNORE_OFFERINGS_ERROR.
                Purchases.sharedInstance.getOfferingsWith(
                    onError = IgnoreErrorCallback.IGNORE_OFFERINGS_ERROR,
                    onSuccess = MainPurchaseStarter(this)
                )
                true

            }
            R.id.other_apps_id -> {
                // If starting the developer-page view throws, the catch opens this app's http
                // store page instead.
                try {
                    val marketUri = Uri.parse(devPageUrl)
                    startActivity(Intent(Intent.ACTION_VIEW, marketUri))
                    true
                }catch (e : Exception){
                    val webUri =webUrl +  packageName
                    val webUrl = Uri.parse(webUri)
                    startActivity(Intent(Intent.ACTION_VIEW, webUrl))
                    true
                }
            }
            R.id.rate_me_id -> {
                // The rating dialog cannot be dismissed by Back or an outside touch. Stars one to
                // three share StarRatingClickListener2 with indexes 0 to 2, stars four and five
                // get DialogDismissClickListener2 with indexes 0 and 1, and submit gets a
                // DialogShowListener over all the dialog views.
                val ratingDialog = InfoDialog(this)
                ratingDialog.cancelable = false
                DialogHelper.setLayout(ratingDialog, R.layout.rateme)
                val s1: ImageView = ratingDialog.findViewById<View>(R.id.imageView) as ImageView
                val s2: ImageView = ratingDialog.findViewById<View>(R.id.imageView2) as ImageView
                val s3: ImageView = ratingDialog.findViewById<View>(R.id.imageView3) as ImageView
                val s4: ImageView = ratingDialog.findViewById<View>(R.id.imageView4) as ImageView
                val s5: ImageView = ratingDialog.findViewById<View>(R.id.imageView5) as ImageView
                val etComment: EditText = ratingDialog.findViewById<View>(R.id.et_comment) as EditText
                val btnSubmit: Button = ratingDialog.findViewById<View>(R.id.btn_submit) as Button
                val thankYou : TextView = ratingDialog.findViewById<View>(R.id.tv_thankyou) as TextView
                s1.setOnClickListener(
                    StarRatingClickListener2(
                        etComment,
                        btnSubmit,
                        s1,
                        s2,
                        s3,
                        this,
                        0
                    )
                )
                s2.setOnClickListener(
                    StarRatingClickListener2(
                        etComment,
                        btnSubmit,
                        s1,
                        s2,
                        s3,
                        this,
                        1
                    )
                )
                s3.setOnClickListener(
                    StarRatingClickListener2(
                        etComment,
                        btnSubmit,
                        s1,
                        s2,
                        s3,
                        this,
                        2
                    )
                )
                s4.setOnClickListener(DialogDismissClickListener2(this, ratingDialog, 0))
                s5.setOnClickListener(DialogDismissClickListener2(this, ratingDialog, 1))
                btnSubmit.setOnClickListener(
                    DialogShowListener(
                        thankYou,
                        etComment,
                        btnSubmit,
                        s1,
                        s2,
                        s3,
                        s4,
                        s5,
                        ratingDialog,
                        5
                    )
                )
                ratingDialog.show()
                true
            }
            R.id.share_id -> {
                val webUri = webUrl +  packageName
                val webUrl = Uri.parse(webUri)
                // The shared text is the app name followed by store links on new lines; "\r\n"
                // separates them, and the subject and chooser title both use the app name.
                val shareBody = this.getString(R.string.app_name) + " \r\n Android: $webUrl \r\n Apple App Store: https://apps.apple.com/app/id0000000000"
                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                sharingIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    this.getString(R.string.app_name)
                )
                startActivity(
                    Intent.createChooser(
                        sharingIntent,
                        this.getString(R.string.app_name)
                    )
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu resource is inflated before the superclass call, which decides the return
        // value.
        menuInflater.inflate(R.menu.menu, menu)
        return super.onCreateOptionsMenu(menu)
    }



    override fun onResume() {
        // The listener is registered again here because onPause removes it. Subscription info is
        // fetched again on each resume so purchases made elsewhere are picked up.
        sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
        Purchases.sharedInstance.getCustomerInfoWith(
            onError = IgnoreErrorCallback.INSTANCE,
            onSuccess = AppSettings2(this, 7)
        )
        super.onResume()
    }

    override fun onDestroy() {
        // The sensor listener is removed and the holds are cleared, so a fresh creation without a
        // saved bundle starts with no held dice.
        sensorManager.unregisterListener(shakeListener)
        resetHolds()
        super.onDestroy()
    }

    override fun onPause() {
        sensorManager.unregisterListener(shakeListener)
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The keys written here have to match the ones onCreate reads back. All six hold flags are
        // saved even though this screen shows two dice.
        super.onSaveInstanceState(outState)
        outState.putInt("FIRST", firstDiceValue)
        outState.putInt("SECOND", secondDiceValue)
        outState.putBoolean("HOLDSWITCH", prefs!!.isHoldEnabled())
        outState.putBoolean("HOLD1", prefs!!.isHoldDice1())
        outState.putBoolean("HOLD2", prefs!!.isHoldDice2())
        outState.putBoolean("HOLD3", prefs!!.isHoldDice3())
        outState.putBoolean("HOLD4", prefs!!.isHoldDice4())
        outState.putBoolean("HOLD5", prefs!!.isHoldDice5())
        outState.putBoolean("HOLD6", prefs!!.isHoldDice6())
    }
}

/*
 * Runs the single-die screen. onCreate builds the view binding, reads the sound, effect, caption,
 * theme and subscription flags from AppPreferences, and then either hides the ads for subscribers
 * or starts the Mobile Ads SDK and loads a banner and an interstitial. Clicks go to small listener
 * objects that are handed this activity, and most of its public helpers, such as playSound,
 * showParticleEffect and scheduleDelayedAction, are not called inside this class itself. One
 * accelerometer listener is registered in onCreate and onResume and removed in onPause and
 * onDestroy. The die value survives recreation under the FIRST key, while the theme is a number
 * stored in preferences that applyTheme turns into colors.
 */
package com.elsalor.dicerollsns

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Context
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
import androidx.activity.DispatchRunnable
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import app.clicklisteners.ActivityInitializer
import app.clicklisteners.ActivityOneClickListener
import app.clicklisteners.AppPreferences
import app.clicklisteners.CallbackSetter
import app.clicklisteners.CaptionToggleClickListener
import app.clicklisteners.ClearCallbackListener
import app.clicklisteners.DialogShowListener
import app.clicklisteners.IgnoreErrorCallback
import app.clicklisteners.PurchaseOneLambda
import clicklisteners.RateCloseListener
import clicklisteners.RatingClickListener
import app.clicklisteners.ShakeSensorListener
import clicklisteners.ToggleClickListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import androidx.core.content.ContextCompat
import app.databinding.DiceBinding
import dialogs.InfoDialog
import modifiers.ScaleModifier
import modifiers.SpeedModifier
import particles.ParticleSystem
import app.store.AppSettings2
import setup.AppSetup
import ui.DialogHelper
import util.RandomUtil
import window.WindowHelper

class ActivityOne : AppCompatActivity() {
    /**
     * Assigned in onCreate before the first registerListener call. onResume, onPause and onDestroy
     * all dereference it, so they rely on onCreate having run.
     */
    lateinit var sensorManager: SensorManager

    /**
     * Assigned only in the non-subscriber branch of onCreate. Reading it while the user is
     * subscribed throws UninitializedPropertyAccessException.
     */
    lateinit var mAdView: AdView
    @JvmField
    var interstitialAd: InterstitialAd? = null

    /**
     * Face value that is written to and read back from the FIRST key across recreation. The
     * default 3 maps to dice_3 through diceFace.
     */
    @JvmField
    var firstDice = 3
    /**
     * 1 means sound on and 0 means off. It is copied from isSoundOn in onCreate and chooses
     * between the sound_on and sound_off icons.
     */
    @JvmField
    var mSoundState = 1
    /**
     * 1 means effects on and 0 means off. It is copied from isEffectEnabled in onCreate and
     * chooses between the blur on and blur off icons.
     */
    @JvmField
    var mEffectState = 0
    @JvmField
    var rolledValue = 0

    /**
     * Taken from the die's background after onCreate sets that background to animation_roll.
     * animateRoll starts it, so it must not run before onCreate.
     */
    lateinit var diceImageAnimation1: AnimationDrawable
    @JvmField
    var captionsEnabled: Boolean = false
    /**
     * onCreate gives these three fixed starting values: 10.0 for the threshold, and standard
     * gravity (about 9.81 m/s²) for both gravity fields.
     */
    @JvmField
    var shakeThreshold: Float = 0f
    @JvmField
    var gravity: Float = 0f
    @JvmField
    var gravityReference: Float = 0f
    /**
     * Set in onCreate before any view is touched. applyTheme, animateRoll, showEmptyDice and
     * playZoomAnimation all reach their views through it.
     */
    lateinit var binding: DiceBinding
    /**
     * Created in onCreate before applyTheme runs. Most callers dereference it with !!, so none of
     * them may run before onCreate.
     */
    @JvmField
    var appPreferences: AppPreferences? = null

    /**
     * A single instance is used for every register and unregister call, so each unregister removes
     * the same object that was registered.
     */
    val shakeListener = ShakeSensorListener(this, 2)

    /**
     * packageName is appended to the first two prefixes to form this app's store links. The
     * developer page is used as it is.
     */
    val mStoreMarket = "market://details?id="
    val wEBURL = "http://play.google.com/store/apps/details?id="
    val dEVPAGE = "http://play.google.com/store/apps/dev?id=0000000000000000000"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowHelper.setUp(this)

        // The content view must be set before findViewById runs, because the toolbar lookup needs
        // the inflated hierarchy.
        binding = DiceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar: Toolbar = findViewById(R.id.app_bar_id)
        setSupportActionBar(toolbar)

        //ads sdk init first
        AppSetup.prepare()

        // Builds on the current global configuration, so only the child-directed tag changes and
        // every other setting is kept.
        val configurationBuilder = MobileAds.getRequestConfiguration().toBuilder()
        // The built configuration is only applied for non-subscribers, further down.
        configurationBuilder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED)
        val requestConfiguration = configurationBuilder.build()

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL)

        // Fixed starting value. onCreate does not read it from preferences.
        shakeThreshold = 10.0f // default

        gravity = SensorManager.GRAVITY_EARTH
        gravityReference = SensorManager.GRAVITY_EARTH

        // Must exist before applyTheme and before the !! reads that follow.
        appPreferences = AppPreferences(this)

        applyTheme()

        // The Booleans become the 1/0 ints used by mSoundState and mEffectState. They are copied
        // into those fields further down.
        val soundState = if (appPreferences!!.isSoundOn()) 1 else 0
        val effectState = if (appPreferences!!.isEffectEnabled()) 1 else 0
        captionsEnabled = appPreferences!!.isSumEnabled()

        appPreferences!!.readVoice()
        appPreferences!!.readShake()

        val captionButton = binding.appBarId.ivCaption
        val summaryContainer = binding.summContainer
        val removeAdsButton = binding.appBarId.adsBtn

        val adView = binding.adView
        val dice1Image: ImageView = binding.dice1Id
        val effectButton: ImageView = binding.appBarId.effectBtnId
        val minusButton = binding.minusBtnId
        val plusButton = binding.plusBtnId
        val clickMeButton = binding.clickMeBtnId
        val customerInfoCallback = IgnoreErrorCallback.IGNORE_ERROR_4

        // The customer info request is asynchronous and its result goes to AppSettings2. The ad
        // decision below reads the flag already in preferences, not this call's answer.
        Purchases.sharedInstance.getCustomerInfoWith(customerInfoCallback, AppSettings2(this, 3))

        val isSubsList = appPreferences!!.isSubscribed()

        removeAdsButton.setOnClickListener(ActivityOneClickListener(this, 0))

        // Subscribers lose the banner with GONE, which frees its space. The remove-ads button uses
        // INVISIBLE, which keeps its space in the toolbar.
        if (isSubsList) {
            adView.setVisibility(View.GONE)
            removeAdsButton.setVisibility(View.INVISIBLE)
        } else {
            adView.setVisibility(View.VISIBLE)
            removeAdsButton.setVisibility(View.VISIBLE)

            // The configuration is set before initialize, so it applies to every ad request made
            // afterwards.
            MobileAds.setRequestConfiguration(requestConfiguration)
            MobileAds.initialize(this, ActivityInitializer(2))

            mAdView = adView
            val requestBuilder = AdRequest.Builder()
            val request = AdRequest(requestBuilder)
            mAdView.loadAd(request)

            val myBannerId = "ca-app-pub-0000000000000000/0000000000"

            // Reuses the banner's AdRequest. The result arrives asynchronously through
            // CallbackSetter.
            InterstitialAd.load(this, myBannerId, request, CallbackSetter(this, 2))
            interstitialAd?.setFullScreenContentCallback(ClearCallbackListener(this, 2))
        }

        captionButton.setOnClickListener(CaptionToggleClickListener(this, captionButton, summaryContainer, 2))

        // The caption icon and the summary follow the stored flag together: disabled shows the
        // crossed-out icon and hides the summary container.
        if (!captionsEnabled) {
            captionButton.setImageResource(R.drawable.ic_outline_closed_caption_disabled_24)
            summaryContainer.setVisibility(View.GONE)
        } else {
            captionButton.setImageResource(R.drawable.ic_outline_closed_caption_24)
            summaryContainer.setVisibility(View.VISIBLE)
        }

        minusButton.setVisibility(View.INVISIBLE)

        // Non-null only when the activity is recreated. The FIRST value written in
        // onSaveInstanceState comes back here, and diceFace turns, say, 4 into dice_4.
        if (savedInstanceState != null) {
            firstDice = savedInstanceState.getInt("FIRST")
            val currentImageId: Int = diceFace(firstDice)
            dice1Image.setImageResource(currentImageId)
        }

        mSoundState = soundState
        mEffectState = effectState

        // Looked up by id after setContentView, so the view comes from the same inflated binding
        // root.
        val soundIcon: ImageView = findViewById(R.id.sound_id)

        if (mSoundState == 1) {
            soundIcon.setImageResource(R.drawable.sound_on)
        } else {
            soundIcon.setImageResource(R.drawable.sound_off)
        }

        if (mEffectState == 1) {
            effectButton.setImageResource(R.drawable.ic_blur_on)
        } else {
            effectButton.setImageResource(R.drawable.ic_blur_off)
        }

        effectButton.setOnClickListener(ToggleClickListener(this, effectButton, 0))

        soundIcon.setOnClickListener(ToggleClickListener(this, soundIcon, 1))

        // The background must be the animation_roll drawable before getBackground is cast. With
        // any other background the AnimationDrawable cast would throw.
        dice1Image.setBackgroundResource(R.drawable.animation_roll)

        diceImageAnimation1 = dice1Image.getBackground() as AnimationDrawable

        val prefs = appPreferences!!
        // Reads the last stored face directly through the preferences object's key. With nothing
        // stored it defaults to 1, which gives dice_1.
        val savedDice = prefs.prefs.getInt(prefs.lastNumDice11Key, 1)
        val savedId: Int = diceFace(savedDice)

        dice1Image.setImageResource(savedId)

        // The plus button, the die and the roll button share ActivityOneClickListener and are told
        // apart only by the integer they pass. Value 0 went to the remove-ads button above.
        plusButton.setOnClickListener(ActivityOneClickListener(this, 1))

        dice1Image.setOnClickListener(ActivityOneClickListener(this, 2))

        clickMeButton.setOnClickListener(ActivityOneClickListener(this, 3))
    }

    companion object {
        const val ZERO = 0

    /**
     * 1 to 6 map directly to their faces. Any other value, such as 0 or 7, falls back to the six
     * face.
     */
    @JvmStatic
    fun diceFace(n: Int) = when (n) {
        6 -> R.drawable.dice_6
        5 -> R.drawable.dice_5
        4 -> R.drawable.dice_4
        3 -> R.drawable.dice_3
        2 -> R.drawable.dice_2
        1 -> R.drawable.dice_1
        else -> R.drawable.dice_6
    }

    /**
     * Turns a random number into one of the screen's view ids. For example, 3 gives the roll
     * button, 5 gives the banner, and any number outside 1 to 5 gives the plus button.
     */
    @JvmStatic
    fun randomViewId(): Int {
        val number = RandomUtil.nextInt(6)
        return when (number) {
            1 -> R.id.dice1_id
            2 -> R.id.dice1_id
            3 -> R.id.click_me_btn_id
            4 -> R.id.app_bar_id
            5 -> R.id.adView
            else -> R.id.plus_btn_id
        }
    }
    }

    /**
     * Picks one of eleven particle drawables from a random number: 1 to 10 choose a listed image
     * and any other value chooses dust_explosion. It then builds a new ParticleSystem, attaches
     * the speed, rotation, fade, scale and speed modifiers before emit, and emits from the given
     * view.
     */
    fun showParticleEffect(view: View) {
        val n = RandomUtil.nextInt(11)
        val drawableId = when (n) {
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

        // A new system is built on every call, and this class keeps no reference to it after emit.
        val system = ParticleSystem(this, drawableId)

// Add your modifiers here
        system.setupSpeed()
        system.setupRotation()
        system.setupFade()
        system.addModifier(ScaleModifier())
        system.addModifier(SpeedModifier(0.2f, 10f))

        system.emit(
            14,
            //Emitter creation
            view
        )
    }

    fun animateRoll() {
        // Shows the blank face first, so no number is visible while the die spins in.
        showEmptyDice()

        // All three animators start together on the same view and last 1000 ms: a fade in, a spin
        // and a slide upward.
        val animatorAlpha = ObjectAnimator.ofFloat(binding.dice1Id, View.ALPHA, 0f, 1f)
        animatorAlpha.duration = 1000
        animatorAlpha.start()

        // Going from -1080 to 0 is three full backward turns that end upright.
        // AccelerateInterpolator squares the fraction, so at halfway 0.5² = 0.25 and the rotation
        // is -810.
        val fadeInRotation = ObjectAnimator.ofFloat(binding.dice1Id, View.ROTATION, -1080f, 0f)
        fadeInRotation.duration = 1000
        fadeInRotation.interpolator = AccelerateInterpolator()
        fadeInRotation.start()

        // Moves from 600 px below the resting place to 0. At halfway the eased fraction of 0.25
        // gives 450. The listener reads param directly, which is the same animator as its
        // animation argument.
        val param = ValueAnimator.ofFloat(600f, 0F)
        param.duration = 1000L
        param.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            binding.dice1Id.translationY = param.animatedValue as Float
        })
        param.interpolator = AccelerateInterpolator()
        param.start()

        // The background frame animation runs alongside the three property animators.
        diceImageAnimation1.start()
    }

    fun scheduleDelayedAction() {
        // Posts on the main looper, so the runnable runs on the UI thread. The 1000 ms delay
        // matches the length of the roll animators.
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(this, 18), 1000)
    }

    fun applyTheme() {
        // getBgColor is reached through a safe call, so null preferences give null. Null and any
        // number outside 1 to 6 both land in the else branch.
        val mIntPref = appPreferences?.getBgColor()

        // Every branch sets the same seven views, so switching themes never leaves a color from
        // the previous theme.
        when (mIntPref) {
            1 -> { //for white background
                binding.rootLayout.setBackgroundResource(R.drawable.bg_white)
                binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray))
                binding.appBarId.toolbar.setBackgroundResource(R.color.toolbar_bg)
                binding.bottomNav.setBackgroundResource(R.color.toolbar_bg)
                binding.minusBtnId.setBackgroundResource(R.color.toolbar_bg)
                binding.clickMeBtnId.setBackgroundResource(R.color.toolbar_bg)
                binding.plusBtnId.setBackgroundResource(R.color.toolbar_bg)
            }
            2 -> { //for green background
                binding.rootLayout.setBackgroundResource(R.drawable.bg_green)
                binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light_light))
                binding.appBarId.toolbar.setBackgroundResource(R.color.bg_green_bar)
                binding.bottomNav.setBackgroundResource(R.color.bg_green_bar)
                binding.minusBtnId.setBackgroundResource(R.color.bg_green_bar)
                binding.clickMeBtnId.setBackgroundResource(R.color.bg_green_bar)
                binding.plusBtnId.setBackgroundResource(R.color.bg_green_bar)
            }
            3 -> { //for blue light background
                binding.rootLayout.setBackgroundResource(R.drawable.bg_blue_light)
                binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray))
                binding.appBarId.toolbar.setBackgroundResource(R.color.bg_blue_light_bar)
                binding.bottomNav.setBackgroundResource(R.color.bg_blue_light_bar)
                binding.minusBtnId.setBackgroundResource(R.color.bg_blue_light_bar)
                binding.clickMeBtnId.setBackgroundResource(R.color.bg_blue_light_bar)
                binding.plusBtnId.setBackgroundResource(R.color.bg_blue_light_bar)
            }
            4 -> { //for blue dark background
                binding.rootLayout.setBackgroundResource(R.drawable.bg_blue_dark)
                binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light))
                binding.appBarId.toolbar.setBackgroundResource(R.color.bg_blue_dark_bar)
                binding.bottomNav.setBackgroundResource(R.color.bg_blue_dark_bar)
                binding.minusBtnId.setBackgroundResource(R.color.bg_blue_dark_bar)
                binding.clickMeBtnId.setBackgroundResource(R.color.bg_blue_dark_bar)
                binding.plusBtnId.setBackgroundResource(R.color.bg_blue_dark_bar)
            }
            5 -> { //for red background
                binding.rootLayout.setBackgroundResource(R.drawable.bg_red)
                binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light))
                binding.appBarId.toolbar.setBackgroundResource(R.color.bg_red_bar)
                binding.bottomNav.setBackgroundResource(R.color.bg_red_bar)
                binding.minusBtnId.setBackgroundResource(R.color.bg_red_bar)
                binding.clickMeBtnId.setBackgroundResource(R.color.bg_red_bar)
                binding.plusBtnId.setBackgroundResource(R.color.bg_red_bar)
            }
            6 -> { //for purple background
                binding.rootLayout.setBackgroundResource(R.drawable.bg_purple)
                binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light))
                binding.appBarId.toolbar.setBackgroundResource(R.color.bg_purple_bar)
                binding.bottomNav.setBackgroundResource(R.color.bg_purple_bar)
                binding.minusBtnId.setBackgroundResource(R.color.bg_purple_bar)
                binding.clickMeBtnId.setBackgroundResource(R.color.bg_purple_bar)
                binding.plusBtnId.setBackgroundResource(R.color.bg_purple_bar)
            }
            else -> {
                // The default branch uses the plain white color resource, not the bg_white
                // drawable that value 1 uses.
                binding.rootLayout.setBackgroundResource(R.color.white)
                binding.sumText.setTextColor(ContextCompat.getColor(this, R.color.color_gray))
                binding.appBarId.toolbar.setBackgroundResource(R.color.toolbar_bg)
                binding.bottomNav.setBackgroundResource(R.color.toolbar_bg)
                binding.minusBtnId.setBackgroundResource(R.color.toolbar_bg)
                binding.clickMeBtnId.setBackgroundResource(R.color.toolbar_bg)
                binding.plusBtnId.setBackgroundResource(R.color.toolbar_bg)
            }
        }
    }

    fun playSound() {
        // A new MediaPlayer is made on each call. With sound off it is released at once; with
        // sound on it releases itself when playback completes.
        val clickSound: MediaPlayer
        try {
            // MediaPlayer.create can return null, and assigning null to this non-null local
            // throws. The empty catch swallows that and any other failure, so no sound plays and
            // nothing is reported.
            clickSound = MediaPlayer.create(this, R.raw.dice2)

            if (appPreferences!!.isSoundOn()) {
                // Free the player once the sound has finished
                clickSound.setOnCompletionListener { it.release() }
                clickSound.start()
            } else {
                clickSound.release()
            }
        } catch (e: Exception) {
        }
    }

    fun openStorePage() {
        // Tries the market scheme first. If no app handles it, ActivityNotFoundException switches
        // to the web URL built from the same packageName.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(mStoreMarket + packageName)
                ).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
        } catch (ex: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(wEBURL + packageName)
                ).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
        }
    }

    fun playZoomAnimation() {
        // Loads zoom_in again on each call and plays it on the sum text.
        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in)
        binding.sumText.startAnimation(animation)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu, menu)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Each handled item returns true to mark the selection as consumed. Unknown ids go to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            R.id.remove_ads_id -> {
                // Offerings arrive asynchronously at PurchaseOneLambda, and errors go to
                // IGNORE_OFFERINGS_ERROR.
                val purchasesCallback = PurchaseOneLambda(this)
                Purchases.sharedInstance.getOfferingsWith(IgnoreErrorCallback.IGNORE_OFFERINGS_ERROR, purchasesCallback)
                true
            }
            // Each background item stores a number from 1 to 6, the same numbers applyTheme
            // switches on, and re-applies the theme at once. For example, the red item stores 5
            // and selects the red branch.
            R.id.bg_white_id -> {
                appPreferences!!.setBgColor(1)
                applyTheme()
                true
            }
            R.id.bg_green_id -> {
                appPreferences!!.setBgColor(2)
                applyTheme()
                true
            }
            R.id.bg_blue_light_id -> {
                appPreferences!!.setBgColor(3)
                applyTheme()
                true
            }
            R.id.bg_blue_dark_id -> {
                appPreferences!!.setBgColor(4)
                applyTheme()
                true
            }
            R.id.bg_red_id -> {
                appPreferences!!.setBgColor(5)
                applyTheme()
                true
            }
            R.id.bg_purple_id -> {
                appPreferences!!.setBgColor(6)
                applyTheme()
                true
            }
            R.id.rate_me_id -> {
                // The rateme layout is set before the view lookups. Each as cast throws if its id
                // is missing from that layout.
                val dialog = InfoDialog(this)
                dialog.cancelable = false
                DialogHelper.setLayout(dialog, R.layout.rateme)
                val star1 = dialog.findViewById(R.id.imageView) as ImageView
                val star2 = dialog.findViewById(R.id.imageView2) as ImageView
                val star3 = dialog.findViewById(R.id.imageView3) as ImageView
                val star4 = dialog.findViewById(R.id.imageView4) as ImageView
                val star5 = dialog.findViewById(R.id.imageView5) as ImageView
                val comment = dialog.findViewById(R.id.et_comment) as EditText
                val submit = dialog.findViewById(R.id.btn_submit) as Button
                val thankyou = dialog.findViewById(R.id.tv_thankyou) as TextView
                // The first three stars share the comment box, the submit button and the first
                // three star views, and differ only by index 0, 1 and 2. Stars four and five get
                // RateCloseListener with the dialog instead.
                star1.setOnClickListener(RatingClickListener(comment, submit, star1, star2, star3, this, 0))
                star2.setOnClickListener(RatingClickListener(comment, submit, star1, star2, star3, this, 1))
                star3.setOnClickListener(RatingClickListener(comment, submit, star1, star2, star3, this, 2))
                star4.setOnClickListener(RateCloseListener(this, dialog, 0))
                star5.setOnClickListener(RateCloseListener(this, dialog, 1))
                // The submit listener receives every view of the dialog plus the dialog itself.
                submit.setOnClickListener(
                    DialogShowListener(
                        thankyou, comment, submit, star1, star2, star3,
                        star4, star5, dialog, 2
                    )
                )

                dialog.show()

                true
            }
            R.id.other_apps_id -> {
                // Tries the developer page first. On success, return true skips the fallback; any
                // exception falls through the empty catch to this app's web store page.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(dEVPAGE)
                        )
                    )
                    return true
                } catch (e: Exception) {
                }
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(wEBURL + packageName)
                    )
                )
                true
            }
            R.id.share_id -> {
                // Builds a plain-text share of the app name and the web store link made from
                // packageName. It is shown in a chooser titled with the app name.
                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.type = "text/plain"
                val share = getString(R.string.app_name)+" \n Android: $wEBURL"+packageName+
                        " \n Apple App Store: https://apps.apple.com/app/id0000000000"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, share)
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.app_name)))
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        // Registers the shared shake listener again each time the activity returns to the
        // foreground, matching onPause, which unregisters it.
        sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL)

        // Refreshes customer info on every resume with the same callbacks that onCreate uses.
        Purchases.sharedInstance.getCustomerInfoWith(IgnoreErrorCallback.IGNORE_ERROR_4, AppSettings2(this, 3))

        super.onResume()
    }

    override fun onDestroy() {
        // Removes the same shakeListener object that onCreate and onResume registered.
        sensorManager.unregisterListener(shakeListener)
        super.onDestroy()
    }

    /**
     * Stops listening for sensor events when the paused.
     */
    override fun onPause() {
        sensorManager.unregisterListener(shakeListener)
        super.onPause()
    }

    fun showEmptyDice() {
        // Sets the blank face. animateRoll calls this before starting its animators.
        binding.dice1Id.setImageResource(R.drawable.empty_dice)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Save the current dice value.
        super.onSaveInstanceState(outState)

        // The key must match the FIRST key that onCreate reads. Only firstDice is saved; the other
        // state is rebuilt from preferences.
        outState.putInt("FIRST", firstDice)
    }
}

/*
 * Runs a three-dice roll screen. It inflates ThreeDiceBinding, colours it from a stored theme
 * number, and hands buttons, dice and menu items to listener objects, most of which take this
 * activity and an integer selector. AppPreferences in mSettings is the shared state: theme, sound,
 * effect, caption and subscription flags, plus the hold switch and per-die hold flags. The
 * listeners, the roll animation and the bundle save and restore all read or write these. onCreate
 * must run first, since it assigns binding and mSettings before any other method here uses them.
 * The shake listener is registered with the accelerometer in onCreate and onResume and removed in
 * onPause and onDestroy; ads load only when the stored subscription flag is false.
 */
package com.elsalor.dicerollsns

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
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

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import modifiers.ScaleModifier
import modifiers.SpeedModifier
import particles.ParticleSystem
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.Purchases

import app.store.AppSettings2

import app.clicklisteners.ActivityInitializer
import app.clicklisteners.ActivityThreeClickListener
import app.clicklisteners.AppPreferences
import app.clicklisteners.CallbackSetter
import app.clicklisteners.CaptionToggleClickListener
import app.clicklisteners.ClearCallbackListener
import app.clicklisteners.DialogShowListener
import app.clicklisteners.PurchaseThreeLambda
import app.clicklisteners.ShakeSensorListener
import app.clicklisteners.ThreeAnimationListener
import app.clicklisteners.ThreeDialogDismissListener
import app.clicklisteners.ThreeStarRatingListener
import app.clicklisteners.ToggleClickListener
import app.clicklisteners.ScreenChangeAdCallback

import app.databinding.ThreeDiceBinding

import anim.DrawableHelper
import dialogs.InfoDialog
import setup.AppSetup
import ui.DialogHelper
import util.RandomUtil
import window.WindowHelper

class ActivityThree : AppCompatActivity() {

    /**
     * Assigned only in the unsubscribed branch of onCreate. Reading it when the user is subscribed
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mAdView : com.google.android.gms.ads.AdView
    /**
     * Stays null until an interstitial is held. navigateTo shows it when non-null and otherwise
     * switches screens directly.
     */
    @JvmField
    var mInterstitialAd: InterstitialAd? = null

    /**
     * Created in onCreate. Most methods dereference it with !!, so calling them before that throws
     * NullPointerException. applyTheme uses ?. instead and falls to its default branch.
     */
    @JvmField
    var mSettings: AppPreferences? = null

    lateinit var binding: ThreeDiceBinding

    lateinit var sensorManager: SensorManager
    /**
     * Seeded in onCreate to 10 and to Earth's gravity (SensorManager.GRAVITY_EARTH, about 9.81
     * m/s²).
     */
    @JvmField
    var mAccel = 0f
    @JvmField
    var mAccelCurrent = 0f
    @JvmField
    var mAccelLast = 0f

    /**
     * Loaded from isSumEnabled in onCreate. It decides the caption icon and whether summContainer
     * is shown.
     */
    @JvmField
    var captionsOn: Boolean = false

    /**
     * Faces for the three dice, defaulting to 1, 2 and 3. They are written to the bundle under
     * "FIRST", "SECOND" and "THERD" and read back from it in onCreate.
     */
    @JvmField
    var firstDice: Int = 1
    @JvmField
    var secondDice: Int = 2
    @JvmField
    var thirdDice: Int = 3


    lateinit var diceImage: ImageView
    lateinit var diceImage2: ImageView
    lateinit var diceImage3: ImageView
    /**
     * Assigned in onCreate from DrawableHelper.applyDrawable. Die 1 uses animation_roll and dice 2
     * and 3 use animation_roll_2; animateRoll starts only those whose die is not held.
     */
    lateinit var diceImageAnimation1: AnimationDrawable

    lateinit var diceImageAnimation2: AnimationDrawable
    lateinit var diceImageAnimation3: AnimationDrawable


    /**
     * Built with this activity and 4 when the activity is constructed. It only receives events
     * while registered between onCreate/onResume and onPause/onDestroy.
     */
    val shakeListener: ShakeSensorListener =
        ShakeSensorListener(this,4)

    companion object {
        const val NO_DICE = 0
        // Maps faces 1 to 6 to their images. Any other value, including NO_DICE (0) or a negative,
        // gives dice_6. For example, a bundle without "FIRST" makes getInt return 0, which shows a
        // six.
        @JvmStatic
        fun getDiceDrawable(roll: Int): Int = when (roll) {
            1 -> R.drawable.dice_1
            2 -> R.drawable.dice_2
            3 -> R.drawable.dice_3
            4 -> R.drawable.dice_4
            5 -> R.drawable.dice_5
            6 -> R.drawable.dice_6
            else -> R.drawable.dice_6
        }

        // Results 1..6 map to the listed views. Any other value from RandomUtil.nextInt(7) picks
        // plus_btn_id.
        @JvmStatic
        fun pickRandomViewId(): Int  = when(RandomUtil.nextInt(7)) {
            1 -> R.id.dice1_id
            2 -> R.id.dice2_id
            3 -> R.id.click_me_btn_id
            4 -> R.id.app_bar_id
            5 -> R.id.minus_btn_id
            6 -> R.id.dice3_id
            else -> R.id.plus_btn_id
        }

    }

    // Runs the delayed task on the main thread after one second
    fun postDelayedAction() {
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(this, 20), 1000)
    }

    /**
     * Picks colours from the stored theme number. Values 1 to 6 each set a background, a
     * result-text colour and one bar colour, applied to the same five views: top toolbar, bottom
     * toolbar, minus, roll and plus buttons. Any other value, including null when mSettings is
     * unset, uses the plain white colour with toolbar_bg. A new theme needs a branch setting all
     * six views and a menu item storing its number.
     */
    fun applyTheme() {
        val currentTheme: Int? = mSettings?.getBgColor();

        if (currentTheme == 1){
            binding.rootLayout.setBackgroundResource(R.drawable.bg_white)
            binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray))

            // setting backgrounds to toolbars
            binding.appBarId.toolbar.setBackgroundResource(R.color.toolbar_bg)
            binding.toolbarBottom.setBackgroundResource(R.color.toolbar_bg)
            binding.minusBtnId.setBackgroundResource(R.color.toolbar_bg)
            binding.clickMeBtnId.setBackgroundResource(R.color.toolbar_bg)
            binding.plusBtnId.setBackgroundResource(R.color.toolbar_bg)

        } else if ( currentTheme == 2) {
            ////// Green theme ///////

            binding.rootLayout.setBackgroundResource(R.drawable.bg_green)
            binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light_light))

            // setting backgrounds to toolbars
            binding.appBarId.toolbar.setBackgroundResource(R.color.bg_green_bar)
            binding.toolbarBottom.setBackgroundResource(R.color.bg_green_bar)
            binding.minusBtnId.setBackgroundResource(R.color.bg_green_bar)
            binding.clickMeBtnId.setBackgroundResource(R.color.bg_green_bar)
            binding.plusBtnId.setBackgroundResource(R.color.bg_green_bar)

        } else if ( currentTheme == 3) {
            ////// light_blue theme ///////

            binding.rootLayout.setBackgroundResource(R.drawable.bg_blue_light)
            // Lighter backgrounds (1, 3 and the default) use color_gray text. Darker ones use
            // lighter greys.
            binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray))

            // setting backgrounds to toolbars
            binding.appBarId.toolbar.setBackgroundResource(R.color.bg_blue_light_bar)
            binding.toolbarBottom.setBackgroundResource(R.color.bg_blue_light_bar)
            binding.minusBtnId.setBackgroundResource(R.color.bg_blue_light_bar)
            binding.clickMeBtnId.setBackgroundResource(R.color.bg_blue_light_bar)
            binding.plusBtnId.setBackgroundResource(R.color.bg_blue_light_bar)

        } else if ( currentTheme == 4) {
            ////// dark_blue theme ///////

            binding.rootLayout.setBackgroundResource(R.drawable.bg_blue_dark)
            binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light))

            // setting backgrounds to toolbars
            binding.appBarId.toolbar.setBackgroundResource(R.color.bg_blue_dark_bar)
            binding.toolbarBottom.setBackgroundResource(R.color.bg_blue_dark_bar)
            binding.minusBtnId.setBackgroundResource(R.color.bg_blue_dark_bar)
            binding.clickMeBtnId.setBackgroundResource(R.color.bg_blue_dark_bar)
            binding.plusBtnId.setBackgroundResource(R.color.bg_blue_dark_bar)

        } else if ( currentTheme == 5) {
            ////// Red theme ///////

            binding.rootLayout.setBackgroundResource(R.drawable.bg_red)
            binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light))

            // setting backgrounds to toolbars
            binding.appBarId.toolbar.setBackgroundResource(R.color.bg_red_bar)
            binding.toolbarBottom.setBackgroundResource(R.color.bg_red_bar)
            binding.minusBtnId.setBackgroundResource(R.color.bg_red_bar)
            binding.clickMeBtnId.setBackgroundResource(R.color.bg_red_bar)
            binding.plusBtnId.setBackgroundResource(R.color.bg_red_bar)

        } else if ( currentTheme == 6) {
            ////// Purple theme ///////
            binding.rootLayout.setBackgroundResource(R.drawable.bg_purple)
            binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_light))

            // setting backgrounds to toolbars
            binding.appBarId.toolbar.setBackgroundResource(R.color.bg_purple_bar)
            binding.toolbarBottom.setBackgroundResource(R.color.bg_purple_bar)
            binding.minusBtnId.setBackgroundResource(R.color.bg_purple_bar)
            binding.clickMeBtnId.setBackgroundResource(R.color.bg_purple_bar)
            binding.plusBtnId.setBackgroundResource(R.color.bg_purple_bar)


        } else {
            // Unlike theme 1, which uses the bg_white drawable, the fallback uses the white colour
            // resource.
            binding.rootLayout.setBackgroundResource(R.color.white)
            binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.color_gray))

            // setting backgrounds to toolbars
            binding.appBarId.toolbar.setBackgroundResource(R.color.toolbar_bg)
            binding.toolbarBottom.setBackgroundResource(R.color.toolbar_bg)
            binding.minusBtnId.setBackgroundResource(R.color.toolbar_bg)
            binding.clickMeBtnId.setBackgroundResource(R.color.toolbar_bg)
            binding.plusBtnId.setBackgroundResource(R.color.toolbar_bg)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowHelper.setUp(this)
        // binding must exist before applyTheme, resetHolds and the hold icon updates, which all
        // touch its views.
        binding = ThreeDiceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Makes the toolbar the action bar, so the menu from onCreateOptionsMenu appears in it.
        setSupportActionBar(findViewById<Toolbar>(R.id.app_bar_id))

        AppSetup.prepare()

        // The child-directed tag is left unspecified. The built configuration is applied only in
        // the unsubscribed branch, before MobileAds.initialize.
        val configBuilder = MobileAds.getRequestConfiguration().toBuilder()
        configBuilder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED)
        val requestConfiguration = configBuilder.build()

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // getDefaultSensor returns null on devices without an accelerometer.
        val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager.registerListener(shakeListener, accelerometer,
            SensorManager.SENSOR_DELAY_NORMAL)
        // Starts both acceleration readings at gravity, i.e. a device at rest.
        mAccel = 10f
        mAccelCurrent = SensorManager.GRAVITY_EARTH
        mAccelLast = SensorManager.GRAVITY_EARTH

        // Must come before resetHolds and the preference reads below, which use mSettings!!.
        mSettings = AppPreferences(this)

        applyTheme()

        // Clears the stored holds, so a fresh launch starts with no die held. On recreation, the
        // bundle restore below sets them again.
        resetHolds()

        // Sound and blur flags are read before readVoice/readShake run. They are applied
        // to soundState/blurState further down, after the bundle restore.
        val localSoundState = if (mSettings!!.isSoundOn()) 1 else 0
        val localBlurState = if (mSettings!!.isEffectEnabled()) 1 else 0
        // Read now; it is applied to the caption icon and container after the listeners are set.
        captionsOn  = mSettings!!.isSumEnabled();
        mSettings!!.readVoice()
        mSettings!!.readShake()


        val captionBtn = binding.appBarId.ivCaption

        val summContainer = binding.summContainer

        val adsButton = binding.appBarId.adsBtn
        val adView = binding.adView

        val effectBtn = binding.appBarId.effectBtnId

        val btnMinus = binding.minusBtnId

        val btnPlus = binding.plusBtnId
        val rollBtn = binding.clickMeBtnId

        // The error callback does nothing. A successful result goes to AppSettings2 with this
        // activity and 5.
        Purchases.sharedInstance.getCustomerInfoWith(
            onError = { error ->
                // Error fetching purchaser info

            },
            onSuccess = AppSettings2(this, 5)
        )
        // Read from stored preferences straight after the request is issued, so it may still hold
        // the value stored before that request returns.
        val subscribed: Boolean = mSettings!!.isSubscribed()

        // Wired even for subscribers. Then the button is made INVISIBLE, which keeps its layout
        // space, while the banner is GONE.
        adsButton.setOnClickListener(ActivityThreeClickListener(this,
            0))

        // if subscribed  - hide ads, else - show ads
        if (subscribed) {
            adView.visibility = View.GONE
            adsButton.visibility = View.INVISIBLE
        } else {
            adView.visibility = View.VISIBLE
            adsButton.visibility = View.VISIBLE

            // The configuration is set before initialize so that the requests below use it.
            MobileAds.setRequestConfiguration(requestConfiguration)
            MobileAds.initialize(this, ActivityInitializer(4))

            //banner
            mAdView = adView
            // One AdRequest serves both the banner and the interstitial load.
            val adRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)
            //interstitial

            InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest, CallbackSetter(this,4))
            // InterstitialAd.load reports its result through CallbackSetter later. This check
            // attaches ClearCallbackListener only if an ad is already held at this point.
            if (mInterstitialAd != null) {
                mInterstitialAd?.setFullScreenContentCallback(ClearCallbackListener(this,4))
            }

        }

        // The listener gets both the icon and the container so it can switch them together.
        captionBtn.setOnClickListener(
            CaptionToggleClickListener(
                this,
                captionBtn, summContainer,
                4))

        // Off shows the disabled caption icon and collapses the sum area; on shows the enabled
        // icon and the area.
        if (!captionsOn) {
            captionBtn.setImageResource(R.drawable.ic_outline_closed_caption_disabled_24)
            summContainer.visibility = View.GONE
        } else {
            captionBtn.setImageResource(R.drawable.ic_outline_closed_caption_24)
            summContainer.visibility = View.VISIBLE
        }



        // animateRoll, showEmptyDice and the click listeners below all need these views.
        diceImage = binding.dice1Id
        diceImage2 = binding.dice2Id
        diceImage3 = binding.dice3Id

        // Set initial values for dice
        if (null != savedInstanceState) {
            // Keys must match onSaveInstanceState exactly, including "THERD". A missing int reads
            // as 0 and shows as dice_6.
            firstDice = savedInstanceState.getInt("FIRST")
            diceImage.setImageResource(getDiceDrawable(firstDice))

            secondDice = savedInstanceState.getInt("SECOND")
            diceImage2.setImageResource(getDiceDrawable(secondDice))

            thirdDice = savedInstanceState.getInt("THERD")
            diceImage3.setImageResource(getDiceDrawable(thirdDice))

            // Restores the hold switch and all six per-die flags, overwriting what resetHolds
            // cleared. Only dice 1 to 3 have icons on this screen.
            mSettings!!.setHoldEnabled(savedInstanceState.getBoolean("HOLDSWITCH"))
            mSettings!!.setHoldDice1(savedInstanceState.getBoolean("HOLD1"))
            mSettings!!.setHoldDice2(savedInstanceState.getBoolean("HOLD2"))
            mSettings!!.setHoldDice3(savedInstanceState.getBoolean("HOLD3"))
            mSettings!!.setHoldDice4(savedInstanceState.getBoolean("HOLD4"))
            mSettings!!.setHoldDice5(savedInstanceState.getBoolean("HOLD5"))
            mSettings!!.setHoldDice6(savedInstanceState.getBoolean("HOLD6"))
        }

        // restore sound state
        soundState = localSoundState
        blurState = localBlurState

        // Looked up by id, unlike the other views taken from binding.
        val soundBtn = findViewById<ImageView>(R.id.sound_id)
        // Set sound button icon based on saved settings
        soundBtn.setImageResource(if (soundState == 1) R.drawable.sound_on else R.drawable.sound_off)

        // Set effect button icon based on saved settings
        effectBtn.setImageResource(if (blurState == 1) R.drawable.ic_blur_on else R.drawable.ic_blur_off)


        // Set up effect button click listener
        effectBtn.setOnClickListener(ToggleClickListener(this,
            effectBtn, 0))

        // The same listener class toggles the effect icon with selector 0 and the sound icon with
        // selector 1.
        soundBtn.setOnClickListener(ToggleClickListener(this,
            soundBtn, 1))

        // The cast needs applyDrawable to return an AnimationDrawable. A null or any other type
        // throws here and onCreate fails.
        diceImageAnimation1 = DrawableHelper.applyDrawable(diceImage, R.drawable.animation_roll,
            "null cannot be cast to non-null type android.graphics.drawable.AnimationDrawable") as AnimationDrawable
        diceImageAnimation2 = DrawableHelper.applyDrawable(diceImage2, R.drawable.animation_roll_2,
            "null cannot be cast to non-null type android.graphics.drawable.AnimationDrawable") as AnimationDrawable
        diceImageAnimation3 = DrawableHelper.applyDrawable(diceImage3, R.drawable.animation_roll_2,
            "null cannot be cast to non-null type android.graphics.drawable.AnimationDrawable") as AnimationDrawable


        // Runs after the bundle restore, so the shown faces come from the stored last values for
        // this screen (defaults 1, 2, 3). firstDice to thirdDice keep whatever the bundle gave
        // them.
        diceImage.setImageResource(getDiceDrawable(mSettings!!.prefs.getInt(
            mSettings!!.lastNumDice31Key, 1)))
        diceImage2.setImageResource(getDiceDrawable(mSettings!!.prefs.getInt(
            mSettings!!.lastNumDice32Key, 2)))
        diceImage3.setImageResource(getDiceDrawable(mSettings!!.prefs.getInt(
            mSettings!!.lastNumDice33Key, 3)))

        // Minus, plus, the roll button, the hold button and each die share
        // ActivityThreeClickListener, told apart by selectors 1 to 7.
        btnMinus.setOnClickListener(ActivityThreeClickListener(this,
            3))

        btnPlus.setOnClickListener(ActivityThreeClickListener(this,
            4))
        // Must run before the icon updates. With the hold switch off it clears the flags for dice
        // 1 to 3, so the icons then show none held.
        updateHoldButton()
        updateHoldIcon1()
        updateHoldIcon2()
        updateHoldIcon3()

        diceImage.setOnClickListener(ActivityThreeClickListener(this,
            5))

        diceImage2.setOnClickListener(ActivityThreeClickListener(this,
            6))

        diceImage3.setOnClickListener(ActivityThreeClickListener(this,
            7))

        // Set up roll button click listener
        rollBtn.setOnClickListener(ActivityThreeClickListener(this,
            1))

        binding.holdButton.setOnClickListener(ActivityThreeClickListener(this,
            2))



    }

    /**
     * Visibility mirrors the stored flag. INVISIBLE keeps the icon's layout space, so the dice do
     * not shift.
     */
    fun updateHoldIcon1() {
        binding.hold1Icon.visibility = if (isDice1Held()) View.VISIBLE else View.INVISIBLE
    }

    fun updateHoldIcon2() {
        binding.hold2Icon.visibility = if (isDice2Held()) View.VISIBLE else View.INVISIBLE
    }
    fun updateHoldIcon3() {
        binding.hold3Icon.visibility = if (isDice3Held()) View.VISIBLE else View.INVISIBLE
    }
    /**
     * Loads zoom_in anew on each call and runs it on the result text.
     */
    fun playZoomInAnimation() {
            val zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in)

            binding.resultText.startAnimation(zoomInAnimation)

    }

    /**
     * Results 1 to 10 from RandomUtil.nextInt(11) pick the listed images, and any other value,
     * such as 0, picks dust_explosion. Speed, rotation and fade setup and both modifiers are
     * applied before emit, which gets 14 and the anchor view.
     */
    fun showParticleEffect(view : View) {
        val pick: Int = RandomUtil.nextInt(11)

        val img: Int = when (pick) {
            1 -> R.drawable.dust_400
            2 -> R.drawable.dust_red
            3 -> R.drawable.dust_firework_yellow2
            4 -> R.drawable.dust_firework_blue
            5 -> R.drawable.dust_firework_yellow
            6 -> R.drawable.explosion2
            7 -> R.drawable.dust_firework_green
            8-> R.drawable.dust_firework_new3
            9 -> R.drawable.dust_firework_new4
            10 -> R.drawable.dust_firework_new5
            else -> R.drawable.dust_explosion
        }

        val f = ParticleSystem(this, img)
        f.setupSpeed()
        f.setupRotation()
        f.setupFade()
        f.addModifier(ScaleModifier())
        f.addModifier(SpeedModifier(0.2f, 10f))
        f.emit(14, view)

    }


    /**
     * Each handled item returns true. Items not listed go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // Tries the developer page first. Any exception while starting it falls back to this
            // app's web store page.
            R.id.other_apps_id -> {
                try {
                    val uri = Uri.parse(DEV_PAGE_URL)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (anfe: Exception) {
                    val uri = Uri.parse(WEB_URL + packageName)
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            uri
                        )
                    )
                }
                return true
            }
            // Builds the message from the app name, the web store link for this package and a
            // fixed App Store link, and offers it through a chooser.
            R.id.share_id -> {
                val uri = Uri.parse(WEB_URL + packageName)
                val appLink = getString(R.string.app_name)+"" +
                        " " +
                        "\n Android: " +
                        "" + uri + " \n Apple App Store: https://apps.apple.com/app/id0000000000"

                val share = Intent()
                share.action = Intent.ACTION_SEND
                share.type = "text/plain"
                share.putExtra(Intent.EXTRA_TEXT, appLink)
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                startActivity(
                    Intent.createChooser(
                        share,
                        getString(R.string.app_name)
                    )
                )

                return true
            }
            // The dialog cannot be cancelled, so it closes only through its listeners. Stars 1 to
            // 3 share the feedback field, submit button and first three stars, with index 0 to 2.
            // Stars 4 and 5 get a dismiss listener with 0 or 1, and submit gets every view plus
            // the dialog.
            R.id.rate_me_id -> {
                var dialog: InfoDialog? = InfoDialog(this)

                dialog!!.cancelable = false
                DialogHelper.setLayout(dialog!!, R.layout.rateme)

                val rateImage1 = dialog!!.findViewById<ImageView>(R.id.imageView)
                val rateImage2 = dialog!!.findViewById<ImageView>(R.id.imageView2)
                val rateImage3 = dialog!!.findViewById<ImageView>(R.id.imageView3)
                val rateImage4 = dialog!!.findViewById<ImageView>(R.id.imageView4)
                val rateImage5 = dialog!!.findViewById<ImageView>(R.id.imageView5)
                val userFeedback = dialog!!.findViewById<EditText>(R.id.et_comment)
                val btnSubmit = dialog!!.findViewById<Button>(R.id.btn_submit)
                val thankYouText = dialog!!.findViewById<TextView>(R.id.tv_thankyou)

                rateImage1.setOnClickListener(ThreeStarRatingListener(userFeedback, btnSubmit, rateImage1, rateImage2, rateImage3, this,
                    0))

                rateImage2.setOnClickListener(ThreeStarRatingListener(userFeedback, btnSubmit, rateImage1, rateImage2, rateImage3, this,
                    1))

                rateImage3.setOnClickListener(ThreeStarRatingListener(userFeedback, btnSubmit, rateImage1, rateImage2, rateImage3, this,
                    2))

                rateImage4.setOnClickListener(ThreeDialogDismissListener(this, dialog,
                    0))

                rateImage5.setOnClickListener(ThreeDialogDismissListener(this, dialog,
                    1))

                btnSubmit.setOnClickListener(
                    DialogShowListener(
                        thankYouText,
                        userFeedback,
                        btnSubmit,
                        rateImage1,
                        rateImage2,
                        rateImage3,
                        rateImage4,
                        rateImage5,
                        dialog, 4))

                dialog!!.show()
                return true
            }

            // Each colour item stores the number that matches an applyTheme branch (white 1 to
            // purple 6), then reapplies the theme at once.
            R.id.bg_white_id -> {
                mSettings!!.setBgColor(1);
                applyTheme()
                return true
            }
            R.id.bg_green_id -> {
                mSettings!!.setBgColor(2);
                applyTheme()

                return true

            }
            R.id.bg_blue_light_id -> {
                mSettings!!.setBgColor(3);

                applyTheme()
                return true

            }
            R.id.bg_blue_dark_id -> {
                mSettings!!.setBgColor(4);

                applyTheme()
                return true

            }
            R.id.bg_red_id -> {
                mSettings!!.setBgColor(5);

                applyTheme()
                return true

            }
            R.id.bg_purple_id -> {
                mSettings!!.setBgColor(6);

                applyTheme()
                return true
            }
            R.id.remove_ads_id -> {

                // Errors are ignored. Fetched offerings go to PurchaseThreeLambda with this
                // activity.
                Purchases.sharedInstance.getOfferingsWith(
                    onError = {error ->
                        // An error occurred
                    },
                    onSuccess = PurchaseThreeLambda(this))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Re-registers the shake listener that onPause removed and refreshes purchase info on every
     * return to the foreground.
     */
    override fun onResume() {
        val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager.registerListener(shakeListener, accelerometer,
            SensorManager.SENSOR_DELAY_NORMAL)



        Purchases.sharedInstance.getCustomerInfoWith(
            onError = { error ->
                // Error fetching purchaser info

            },
            onSuccess = AppSettings2(this, 5)
        )

        super.onResume()

    }

    /**
     * 1 means on and 0 off. onCreate overwrites these defaults with the stored sound and effect
     * settings.
     */
    @JvmField
    var soundState: Int = 1
    @JvmField
    var blurState = 0
    @JvmField
    var spareCountA: Int = 0
    @JvmField
    var spareCountB: Int = 0
    @JvmField
    var spareCountC: Int = 0

    /**
     * Clears the hold switch and the flags for dice 1 to 3 in preferences and hides their icons;
     * flags 4 to 6 are left as they are. Needs mSettings and binding, and is called in onCreate
     * before the bundle restore and again in onDestroy.
     */
    fun resetHolds() {
        mSettings!!.setHoldEnabled(false)
        mSettings!!.setHoldDice1(false)
        binding.hold1Icon.visibility = View.INVISIBLE

        mSettings!!.setHoldDice2(false)
        binding.hold2Icon.visibility = View.INVISIBLE

        mSettings!!.setHoldDice3(false)
        binding.hold3Icon.visibility = View.INVISIBLE

    }


    /**
     * Animates only dice that are not held. Each such die gets a 1000 ms fade from 0 to 1, a spin,
     * a value animation and its frame animation. All animators are created for every die, but a
     * held die's are never started, so it keeps its face.
     */
    fun animateRoll() {



        // Show the dice images and hide the empty dice
        diceImage.visibility = View.VISIBLE
        diceImage2.visibility = View.VISIBLE
        diceImage3.visibility = View.VISIBLE

        // Swaps unheld dice to the empty image before any animation starts.
        showEmptyDice()

        // Fade in each die that isn't held
        ObjectAnimator.ofFloat(diceImage, View.ALPHA, 0.0f,1.0f).apply {
            duration = 1000
            if (!isDice1Held()) {
                start()

            }
        }

        ObjectAnimator.ofFloat(diceImage2, View.ALPHA, 0.0f,1.0f).apply {
            duration = 1000
            if (!isDice2Held()) {
                start()

            }
        }

        ObjectAnimator.ofFloat(diceImage3, View.ALPHA, 0.0f,1.0f).apply {
            duration = 1000
            if (!isDice3Held()) {
                start()

            }
        }

        // -3*360 is -1080 degrees, so die 1 turns three times one way while dice 2 and 3 start at
        // +1080 and turn the other way. AccelerateInterpolator makes the spin speed up towards the
        // end.
        ObjectAnimator.ofFloat(diceImage, View.ROTATION, -3*360f, 0f).apply {
            duration = 1000
            interpolator = AccelerateInterpolator()
            if (!isDice1Held()) {
                start()

            }
        }
        ObjectAnimator.ofFloat(diceImage2, View.ROTATION, 3*360f, 0f).apply {
            duration = 1000
            interpolator = AccelerateInterpolator()
            if (!isDice2Held()) {
                start()

            }
        }

        ObjectAnimator.ofFloat(diceImage3, View.ROTATION, 3*360f, 0f).apply {
            duration = 1000
            interpolator = AccelerateInterpolator()
            if (!isDice3Held()) {
                start()

            }
        }

        // Each value animator goes from its start (-600, -800 or 1000) to 0 in 1000 ms. It feeds
        // ThreeAnimationListener, with die index 0, 1 or 2 telling the listener which die is
        // updating.
        ValueAnimator.ofFloat(-600f, 0f).apply {
            duration = 1000
            addUpdateListener(ThreeAnimationListener(this@ActivityThree,
                0))
            interpolator = AccelerateInterpolator()
            if (!isDice1Held()) {
                start()
            }
        }

        ValueAnimator.ofFloat(-800f, 0f).apply {
            duration = 1000
            addUpdateListener(ThreeAnimationListener(this@ActivityThree,
                1))
            interpolator = AccelerateInterpolator()
            if (!isDice2Held()) {
                start()
            }
        }

        ValueAnimator.ofFloat(1000f, 0f).apply {

            duration = 1000

            addUpdateListener(ThreeAnimationListener(this@ActivityThree,
                2))

            interpolator = AccelerateInterpolator()

            if (!isDice3Held()) {
                start()

            }
        }


        // Frame animations start last, again only for unheld dice.
        if (!isDice1Held()) {
            diceImageAnimation1.start()
        }


        if (!isDice2Held()) {
            diceImageAnimation2.start()
        }


        if (!isDice3Held()) {
            diceImageAnimation3.start()
        }

    }


    /**
     * Held dice keep their current face; the others show the empty image.
     */
    fun showEmptyDice() {
        if (!isDice1Held()) {

            diceImage.setImageResource(R.drawable.empty_dice)

        }



        if (!isDice2Held()) {

            diceImage2.setImageResource(R.drawable.empty_dice)


        }



        if (!isDice3Held()) {

            diceImage3.setImageResource(R.drawable.empty_dice)

        }

    }


    /**
     * Each call reads preferences afresh, so a hold set elsewhere counts at the next call.
     */
    fun isDice1Held(): Boolean {
        return mSettings!!.isHoldDice1()
    }

    fun isDice2Held(): Boolean {
        return mSettings!!.isHoldDice2()
    }

    fun isDice3Held(): Boolean {
        return mSettings!!.isHoldDice3()
    }

    /**
     * Switch on shows the hold image. Switch off shows hold_off and clears and hides the holds on
     * dice 1 to 3, so turning the switch off releases every held die.
     */
    fun updateHoldButton() {

        if(mSettings!!.isHoldEnabled())
        {
            binding.holdButton.setImageResource(R.drawable.hold)

        }
        else
        {
            binding.holdButton.setImageResource(R.drawable.hold_off)

            mSettings!!.setHoldDice1(false)
            binding.hold1Icon.visibility = View.INVISIBLE

            mSettings!!.setHoldDice2(false)
            binding.hold2Icon.visibility = View.INVISIBLE

            mSettings!!.setHoldDice3(false)
            binding.hold3Icon.visibility = View.INVISIBLE

        }
    }


    fun playSound() {
        try {
            // MediaPlayer.create returns null when the sound cannot be prepared. The catch below
            // then absorbs the failure and nothing plays. The player is created even when sound is
            // off; it is released when it finishes, or at once when sound is off.
            val mediaPlayer = MediaPlayer.create(this, R.raw.dice2)
            mediaPlayer.setOnCompletionListener { it.release() }

            if (mSettings!!.isSoundOn()){
                mediaPlayer.start()
            } else {
                mediaPlayer.release()
            }

        } catch (e: Exception) {

        }
    }


    /**
     * MARKET_URL opens the store app through the market scheme. WEB_URL is the http fallback and
     * the share link, and DEV_PAGE_URL serves the other-apps item.
     */
    val MARKET_URL = "market://details?id="
    val WEB_URL = "http://play.google.com/store/apps/details?id="
    val DEV_PAGE_URL = "http://play.google.com/store/apps/dev?id=0000000000000000000"

    /**
     * Tries the market URI for this package first. ActivityNotFoundException, when nothing handles
     * it, falls back to the web page. Both intents start in a new task.
     */
    fun openStorePage() {
        try {
            val uri  = Uri.parse(MARKET_URL + packageName);
            val intent = Intent(Intent.ACTION_VIEW,uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) { // if there is no market or browser to show the page
            val uri  = Uri.parse(WEB_URL + getPackageName())
            val intent = Intent(Intent.ACTION_VIEW, uri);
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Clears the stored holds so a later launch starts with none held. On recreation,
     * onSaveInstanceState has already put them in the bundle, so they survive.
     */
    override fun onDestroy() {
        sensorManager.unregisterListener(shakeListener)
        resetHolds()
        super.onDestroy()
    }


    /**
     * Stops shake events while the screen is not in front; onResume registers again.
     */
    override fun onPause() {

        sensorManager.unregisterListener(shakeListener)
        super.onPause()
    }

    /**
     * Keys must match the reads in onCreate. The hold switch and all six per-die flags are saved,
     * though only three dice are shown here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("FIRST", firstDice)
        outState.putInt("SECOND", secondDice)
        outState.putInt("THERD", thirdDice)

        outState.putBoolean("HOLDSWITCH", mSettings!!.isHoldEnabled())
        outState.putBoolean("HOLD1", mSettings!!.isHoldDice1())
        outState.putBoolean("HOLD2", mSettings!!.isHoldDice2())
        outState.putBoolean("HOLD3", mSettings!!.isHoldDice3())
        outState.putBoolean("HOLD4", mSettings!!.isHoldDice4())
        outState.putBoolean("HOLD5", mSettings!!.isHoldDice5())
        outState.putBoolean("HOLD6", mSettings!!.isHoldDice6())
    }

    /**
     * Shows the held interstitial with ScreenChangeAdCallback given this activity, the target and
     * 5. Without an ad it navigates at once: only the target's class is used, so navigateTo(other)
     * starts Intent(this, other.javaClass) and finish() removes this screen from the back stack.
     */
    fun navigateTo(m: AppCompatActivity) {
        if (mInterstitialAd != null) {
            mInterstitialAd?.setFullScreenContentCallback(ScreenChangeAdCallback(this, m,5))
            mInterstitialAd?.show(this)
        } else {
            startActivity(Intent(this, m.javaClass))
            finish()
        }
    }

}

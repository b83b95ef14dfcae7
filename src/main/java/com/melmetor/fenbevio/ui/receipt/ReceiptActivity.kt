/*
 * Shows the receipt screen from an XML layout and lays a Compose bottom sheet over it that asks
 * for a rating with five emoji buttons or, when the view model sets its help flag, offers chat,
 * email or skip. The view model owns the rating, the sheet state and the help flag: composables
 * read them with collectAsState and write back through updateRating and setShowHelpPopup. When the
 * view model's eventOpenGooglePlay turns true, the activity runs the Play in-app review flow and
 * then heads for the map through the receipt navigation graph. Back presses pop that graph first
 * and go to the map only when nothing is left to pop.
 */
package com.melmetor.fenbevio.ui.receipt

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.google.android.play.core.review.ReviewManagerFactory
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.databinding.ActivityReceiptBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.requestparkingemail.EmailRequestBroadcastReceiver
import com.melmetor.fenbevio.utils.MyPrint
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReceiptActivity : BaseActivity() {
    /**
     * Resolved lazily through Koin on first access and shared by every composable below, which
     * reads its state flows and calls its update methods.
     */
    internal val viewModel: ReceiptViewModel by viewModel()
    private lateinit var binding: ActivityReceiptBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FenbevioTrack.trackEvent("show_receipt_view")
        // Putting null through the editor removes the show_receipt key from this preference file
        // once the receipt screen is created.
        getSharedPreferences("FenbevioAppLog", MODE_PRIVATE).edit().putString("show_receipt", null).apply()
        // The ?. call skips all of the Compose sheet setup when the inflated layout has no
        // rating_compose_view.
        findViewById<ComposeView>(R.id.rating_compose_view)?.setContent {

            // Starts hidden and skips the half-expanded step, so the sheet is either fully shown
            // or hidden.
            val modalSheetState = rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                confirmStateChange = SheetNotHalfExpanded
            )
            // The sheet follows the view model's sheet state (showSheet / hideSheet).
            LaunchedEffect(viewModel.modalSheetState) {
                ModalSheetCollector(this@ReceiptActivity, modalSheetState)()
            }
            BottomSheetLayout(modalSheetState)
        }
        // Runs the review flow only for a true value, then tells the view model the event has been
        // handled.
        viewModel.eventOpenGooglePlay.observe(this, Observer {
            if (it) {
                askRatings()
                viewModel.eventOpenGooglePlayComplete()
            }
        })
    }

    override fun onBackPressed() {
        // popBackStack returns false when the receipt graph has nothing left to pop; only then
        // does back navigate to the map and finish this activity.
        if (!findNavController(R.id.nav_host_fragment_receipt).popBackStack()) {
            findNavController(R.id.nav_host_fragment_receipt).navigate(R.id.action_receiptActivity_to_mapActivity4)
            finishWithoutAnimation()
        }
    }

    //Fragment->Map(Activity)
    fun navigateToMap() {
        // Same rule as onBackPressed: if a receipt screen could be popped, the user stays in the
        // receipt graph and the map is not opened.
        if (!findNavController(R.id.nav_host_fragment_receipt).popBackStack()) {
            findNavController(R.id.nav_host_fragment_receipt).navigate(R.id.action_receiptActivity_to_mapActivity4)
            finishWithoutAnimation()
        }
    }

    /**
     * Asks Play for a ReviewInfo and launches the review dialog with it; addOnCompleteListener
     * fires on success and on failure, so the map is opened once the flow ends either way. If the
     * request itself fails, the else branch logs and opens the map, while the outer failure
     * listener only logs.
     */
    private fun askRatings() {
        val manager = ReviewManagerFactory.create(this.applicationContext)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                // Play decides whether the dialog is really shown, and the task completes either
                // way, so completion does not mean a review was left.
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                    navigateToMap()
                }.addOnFailureListener {
                    MyPrint.d(it.message)
                }
            } else {
                MyPrint.d("Rating Failed ${task.exception?.message}")
                navigateToMap()
            }
        }.addOnFailureListener {
            MyPrint.d(it.message)
        }
    }

    /**Bottom Sheet UI Composable Functions **/
    @Composable
    fun ratingView() {
        val state by viewModel.ratingState.collectAsState()
        Column(
            Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.color2ndLevel)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.height(56.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.rate_fenbevio_title),
                    style = TextStyle(
                        color = colorResource(id = R.color.colorTextPrimary),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif,
                        lineHeight = 22.4.sp
                    )
                )
            }
            Divider(color = colorResource(id = R.color.colorLines))
            Modifier.padding(0.dp).width(375.dp).height(1.dp)
                .background(Color(0xFFE5E5E5))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.color2ndLevel))
                    .padding(dimensionResource(id = R.dimen.horizontal_margin), 16.dp, dimensionResource(id = R.dimen.horizontal_margin), 48.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Indices 0..4 become ratings 1..5 in emojiView and match its five drawables.
                for (i in 0..4) {
                    emojiView(state, i)
                }
            }
        }
    }

    /**
     * Draws one emoji: a circular outlined button provides the border and the click, and the image
     * is centered over it in the same Box. A currentRating of 0 means no emoji is chosen yet.
     */
    @Composable
    fun emojiView(currentRating: Int, index: Int) {
        val ratingEmojis = arrayListOf(
            painterResource(id = R.drawable.ic_rating_01),
            painterResource(id = R.drawable.ic_rating_02),
            painterResource(id = R.drawable.ic_rating_03),
            painterResource(id = R.drawable.ic_rating_04),
            painterResource(id = R.drawable.ic_rating_05)
        )
        Box(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.payment_button_dimens))
                .height(dimensionResource(id = R.dimen.payment_button_dimens))
                .background(Color.Transparent)
        ) {
            val rate = index+1
            // Only the button whose rate equals currentRating gets the primary-color border; the
            // others use the background color and so look borderless.
            val borderColor = if(currentRating == rate) colorResource(id = R.color.colorPrimary) else colorResource(id = R.color.color2ndLevel)
            // The button stores the 1-based rating, and collectAsState in ratingView then
            // recomposes every emoji with the new value.
            OutlinedButton(
                onClick = {
                    viewModel.updateRating(index+1)
                },
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.payment_button_dimens))
                    .height(dimensionResource(id = R.dimen.payment_button_dimens)),
                shape = CircleShape,
                border = BorderStroke(1.dp, borderColor),
                colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent)
            )
            {}
            // For example, with currentRating 3, index 2 stays fully opaque and the other four
            // fade to 0.4; with currentRating 0, all five stay fully opaque.
            Image(painter = ratingEmojis[index],
                contentDescription = "rate${index+1}",
                modifier = Modifier
                    .align(Alignment.Center)
                    .alpha(if (currentRating != index + 1 && currentRating != 0) 0.4f else 1f))
        }
    }

    /**
     * Hosts the sheet with the state built in onCreate and chooses its content from the view
     * model's help flag.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun BottomSheetLayout(modalSheetState: ModalBottomSheetState) {
        val coroutineScope = rememberCoroutineScope()
        val showSecondPopup by viewModel.showHelpPopupState.collectAsState()
        // Back is intercepted only while the sheet is visible, so it hides the sheet instead of
        // reaching onBackPressed and leaving the screen.
        BackHandler(modalSheetState.isVisible, BottomSheetHideAction(coroutineScope, modalSheetState))
        // The content lambda is empty because the receipt views come from the XML layout; this
        // layout only supplies the sheet.
        ModalBottomSheetLayout(
            sheetContent = {
                if (showSecondPopup) {
                    helpPopUp()
                } else {
                    ratingView()
                }
            },
            modifier = Modifier,
            sheetState = modalSheetState
        ) {
        }
    }

    /**
     * Builds the second sheet page: a title and then three items for chat, email and skip, each
     * followed by a divider inset by 16 dp.
     */
    @Composable
    fun helpPopUp() {
        Column(
            Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.color2ndLevel)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.height(56.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.rate_fenbevio_negative_title),
                    style = TextStyle(
                        color = colorResource(id = R.color.colorTextPrimary),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif,
                        lineHeight = 22.4.sp
                    )
                )
            }
            Divider(color = colorResource(id = R.color.colorLines))
            // The range must stay 0..2, because helpPopUpItem indexes its three-element lists with
            // it.
            for (i in 0..2) {
                helpPopUpItem(i)
                Divider(modifier = Modifier.padding(16.dp, 0.dp), color = colorResource(id = R.color.colorLines))
            }
        }
    }

    /**
     * Draws one tappable row whose icon, label and action are chosen by index from parallel lists;
     * an index above 2 would throw when the lists are read.
     */
    @Composable
    fun helpPopUpItem(index: Int) {
        val textIcons = arrayListOf(
            painterResource(id = R.drawable.ic_rating_chat),
            painterResource(id = R.drawable.ic_rating_email),
            painterResource(id = R.drawable.ic_rating_skip)
        )
        val textStrings = arrayListOf(
            stringResource(id = R.string.rate_fenbevio_negative_chat),
            stringResource(id = R.string.rate_fenbevio_negative_email),
            stringResource(id = R.string.skip_new)
        )
        Row(
            Modifier
                .fillMaxWidth()
                .height(63.dp)
                .clickable {
                    if (index == 0) {
                        openPcaChat()
                    } else if (index == 1) {
                        composeEmailToEmployer()

                    } else {
                        // Skip switches back to the rating page and resets the rating to 0, so all
                        // five emojis show unselected at full opacity.
                        viewModel.setShowHelpPopup(false)
                        viewModel.updateRating(0)
                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = textIcons[index],
                contentDescription = "",
                modifier = Modifier
                    .padding(16.dp, 0.dp)
                    .size(24.dp)
            )
            Text(
                text = textStrings[index], style = TextStyle(
                    color = colorResource(id = R.color.colorTextPrimary),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                    lineHeight = 16.8.sp
                )
            )
            // The weighted spacer pushes the arrow icon to the end of the row.
            Spacer(Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.ic_rating_arrow),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp)
            )
        }
    }

    /**
     * The chat with customer support (help item 0).
     */
    private fun openPcaChat() = HelpPopUpItemAction(0, this).invoke()

    /**
     * Opens a chooser of apps that can handle the prefilled message; when the user picks a target,
     * the chooser reports it by sending pendingIntent to EmailRequestBroadcastReceiver.
     */
    fun composeEmailToEmployer() {
        val intent = Intent(FenbevioTrack.context, EmailRequestBroadcastReceiver::class.java)
        // FLAG_MUTABLE is added only from Android S upward, where a PendingIntent must declare
        // mutability, so that the chooser can fill in the picked app; FLAG_UPDATE_CURRENT
        // refreshes the extras of a PendingIntent already held under request code 214.
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
            FenbevioTrack.context,
            214,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT
        )
        val email = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and the
        // recipient is passed in EXTRA_EMAIL instead of in the URI.
        email.data = Uri.parse("mailto:")
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@company.example"))
        email.putExtra(
            Intent.EXTRA_SUBJECT,
            getString(R.string.pm_email_feedback_subject)
        )
        email.putExtra(
            Intent.EXTRA_TEXT,
            "" + getString(R.string.pm_email_feedback_message)
        )

        // Uses the same request code, 214, as the PendingIntent, so any result comes back under
        // 214 through the activity's result callback.
        startActivityForResult(
            Intent.createChooser(
                email,
                "Choose an Email client :",
                pendingIntent.intentSender
            ),
            214
        )
    }

}

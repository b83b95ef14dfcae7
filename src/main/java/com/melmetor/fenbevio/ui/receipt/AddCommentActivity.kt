/*
 * Opens the comment screen and passes the "comments" intent extra into AddCommentViewModel, so
 * observers of ldPendingComment receive it.
 */
package com.melmetor.fenbevio.ui.receipt

import android.os.Bundle
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.databinding.ActivityAddCommentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddCommentActivity : BaseActivity() {
    private lateinit var binding: ActivityAddCommentBinding

    private val viewModel: AddCommentViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra passes null, which replaces the initial value.
        viewModel.setPendingComment(intent?.getStringExtra("comments"))
    }
}

package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.databinding.ScheduleBinding
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.BaseActivity
import javax.inject.Inject

/**
 * The post composer, opened through CreatePageContract with the bundle as its extras; its view
 * model comes from the application's view-model factory.
 */
class CreatePageActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: CreatePageViewModel by lazy { ViewModelProvider(this, viewModelFactory)[CreatePageViewModel::class.java] }

    val binding: ScheduleBinding by lazy { CreatePageActivityViewBinding()(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule_post)
        binding
    }
}

package com.valnonix.player

import android.os.Bundle
import app.base.BaseActivity
import app.ui.binding.LivePlayerBinding
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.google.gson.Gson

/** The live TV player. */
class LivePlayerActivity : BaseActivity() {
    lateinit var binding: LivePlayerBinding
    private var fromDashboard = false
    private var isParentalOn = true
    private var channel: LiveChannelModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LivePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fromDashboard = intent.getBooleanExtra("fromDashboard", false)
        isParentalOn = intent.getBooleanExtra("PARENTAL_CONTROL", true)
        channel = Gson().fromJson(intent.getStringExtra("PLAYER_MODEL"), LiveChannelModel::class.java)
    }
}

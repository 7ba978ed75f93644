package com.valnonix.player

import android.os.Bundle
import app.base.BaseActivity
import app.ui.binding.ActivityPlayerBinding
import com.valnonix.models.PlayerModel

/** The VOD, episode and catch-up player. */
class PlayerActivity : BaseActivity() {
    lateinit var binding: ActivityPlayerBinding
    private var fromScreen: String? = null
    private var playerModel: PlayerModel? = null
    private var streamId: String = ""
    private var isSeriesSeasons = false
    private var currentIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fromScreen = intent.getStringExtra("whatfrom")
        @Suppress("DEPRECATION")
        playerModel = intent.getParcelableExtra("PLAYER_MODEL")
        streamId = intent.getStringExtra("Stream_ids") ?: ""
        isSeriesSeasons = intent.getBooleanExtra("seriesseasons", false)
        currentIndex = intent.getIntExtra("position", 0)
    }
}

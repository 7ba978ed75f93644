package com.valnonix.models

/** A server offered in the DNS login list: the name shown and its URL. */
data class AppDns(var title: String? = null, var url: String? = null)

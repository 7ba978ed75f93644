package com.dorvobex.purplesdk.sdkmodels

/** The reply of the VPN endpoint; no caller reads a field of it. */
class VpnModel

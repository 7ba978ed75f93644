package com.dorvobex.purplesdk.sdknums

/** State of a catch-up reminder row (LiveChannelModelForSc.status). */
enum class PSReminderStatus { PENDING, DONE }

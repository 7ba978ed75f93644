/*
 * Turns epoch-millisecond timestamps and date strings into display text, and parses one string
 * layout back into a Date. Most formatters build a new SimpleDateFormat on each call, using the
 * locale from getAppLocale and the zone from getTimeZoneSetting. Both values are read from
 * AppPrefs every time, so a changed preference applies to the next call. The relative-day helpers
 * compare Calendar day-of-year numbers in the device's default zone, and fall back to a full date
 * when the gap is more than one day.
 */
package app.device

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.LocaleList
import androidx.fragment.app.FragmentActivity
import app.util.AppPrefs
import app.util.AppConstants as Const
import app.util.PrefKey
import com.nio.smart.skyvip.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Example: a timestamp on day 120 while today is day 121 gives diff 1 and "Yesterday 07:36" in
 * 24-hour mode. Only the day of year is compared, not the year. Any other gap takes the full date
 * from formatDateTimeByPref.
 */
fun Long.formatDayWithTime(): String {
    val epgDay: Calendar = Calendar.getInstance()
    epgDay.timeInMillis = this
    val day = epgDay[Calendar.DAY_OF_YEAR]
    val dayNow = Calendar.getInstance()[Calendar.DAY_OF_YEAR]
    val diff = dayNow - day
    val pref: String
    when (diff) {
        0 -> {
            pref = "Today ${formatTimeOfDay()}"
        }
        -1 -> {
            pref = "Tomorrow ${formatTimeOfDay()}"
        }
        1 -> {
            pref = "Yesterday ${formatTimeOfDay()}"
        }
        else -> {
            pref = formatDateTimeByPref()
        }
    }
    return pref
}

/**
 * Uses the same day-of-year diff as formatDayWithTime, but the three near labels come from string
 * resources through activity. Other days use the fixed English abbreviations plus the day of
 * month. For example, a Tuesday gives DAY_OF_WEEK 3, index 2, so the label is "Tue 14".
 */
fun Long.formatRelativeDayLabel(activity: FragmentActivity): String {
    // Get the day name:
    val WEEK_DAYS = arrayOf(
        "Sun",
        "Mon",
        "Tue",
        "Wed",
        "Thu",
        "Fri",
        "Sat"
    )

    val calendar: Calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    val epgDay = calendar[Calendar.DAY_OF_YEAR]
    val currentDay = Calendar.getInstance()[Calendar.DAY_OF_YEAR]
    val diff = currentDay - epgDay
    val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
    val dayName = WEEK_DAYS[dayOfWeek - 1]    // (0=Sunday, 6=Saturday)
    val dayNumber = calendar.get(Calendar.DAY_OF_MONTH)
    val pref = when (diff) {
        0 -> activity.getString(R.string.today)
        -1 -> activity.getString(R.string.tomorrow)
        1 -> activity.getString(R.string.yesterday)
        else -> "$dayName $dayNumber"
    }
    return pref
}


fun String.formatIsoDateTime(): String {
    // Create a SimpleDateFormat object with the desired format
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", getAppLocale())
    // Parse the ISO 8601 date-time string
    sdf.timeZone = TimeZone.getTimeZone(getTimeZoneSetting())
    // Text that doesn't match the pattern throws ParseException, which is not caught here. Text
    // after the seconds is ignored. Parsing and formatting share the configured zone, so the
    // wall-clock time stays the same.
    val date = sdf.parse(this)
    // Format the date-time into the desired format
    val out = SimpleDateFormat("MMMM dd | HH:mm", getAppLocale())
    out.timeZone = TimeZone.getTimeZone(getTimeZoneSetting())
    // Return the formatted date-time string
    return date?.let { out.format(it) } ?: ""
}

fun Long.formatDateTimeByPref(): String {
    val pref: String = AppPrefs.getString(PrefKey.KEY_SETTINGS_TIME_FORMAT, Const.DEFAULT_TIME_FORMAT)
    // Any stored value containing "24" picks the 24-hour pattern. Anything else, including an
    // unknown value, falls to 12-hour with an am/pm marker. formatTimeOfDay chooses its pattern
    // the same way.
    val sdf = if (pref.contains("24")) {
        SimpleDateFormat("dd MMM | HH:mm", getAppLocale())
    } else {
        SimpleDateFormat("dd MMM | hh:mm aa", getAppLocale())
    }
    sdf.timeZone = TimeZone.getTimeZone(getTimeZoneSetting())
    return sdf.format(this)
}

fun formatWithPattern(time: Long, format: String): String? {
    // Zero and negative times return null instead of a formatted epoch date.
    if (time <= 0) return null
    val fomate = SimpleDateFormat(format, getAppLocale())
    fomate.timeZone = TimeZone.getTimeZone(getTimeZoneSetting())
    return fomate.format(time)
}

@SuppressLint("DefaultLocale")
fun formatDaysCount(duration: Long): String {
    // toDays truncates, so 36 hours gives "1 day(s)".
    return String.format(
        "%d day(s)",
        TimeUnit.MILLISECONDS.toDays(duration)
    )
}

@SuppressLint("DefaultLocale")
fun Long.formatDurationLong(): String {
    // A minute is added first, so only inputs of zero or less reach the seconds branch. For
    // example, 0 gives "00 sec", 30 minutes gives "31 min" and 90 minutes gives "01:31 hour(s)".
    val time = this + 60000
    var pref = ""
    if (time <= 60000L) {
        pref = String.format(
            "%02d sec",
            TimeUnit.MILLISECONDS.toSeconds(time) % TimeUnit.HOURS.toMinutes(1)
        )
    } else if (TimeUnit.MILLISECONDS.toHours(time) == 0L) {
        pref = String.format(
            "%02d min",
            TimeUnit.MILLISECONDS.toMinutes(time) % TimeUnit.HOURS.toMinutes(1)
        )
    
    } else {
        pref = String.format(
            "%02d:%02d hour(s)",
            TimeUnit.MILLISECONDS.toHours(time),
            TimeUnit.MILLISECONDS.toMinutes(time) % TimeUnit.HOURS.toMinutes(1)
        )
    }
    return pref
}

@SuppressLint("DefaultLocale")
fun Long.formatDurationShort(): String {
    // Uses the same shifted thresholds as formatDurationLong, with shorter units. Because the hour
    // branch is unpadded, 90 minutes gives "1h 31m".
    val time = this + 60000
    var pref = ""
    if (time <= 60000L) {
        pref = String.format(
            "%02d s",
            TimeUnit.MILLISECONDS.toSeconds(time) % TimeUnit.HOURS.toMinutes(1)
        )
    } else if (TimeUnit.MILLISECONDS.toHours(time) == 0L) {
        pref = String.format(
            "%02d m",
            TimeUnit.MILLISECONDS.toMinutes(time) % TimeUnit.HOURS.toMinutes(1)
        )
    } else {
        val dateHour = String.format(
            "%d",
            TimeUnit.MILLISECONDS.toHours(time),
        )
        val dateMinute = String.format(
            "%d",
            // Calculate remaining minutes
            TimeUnit.MILLISECONDS.toMinutes(time) % TimeUnit.HOURS.toMinutes(1)
        )

        pref = "${dateHour}h ${dateMinute}m"
    }

    return pref

}

@SuppressLint("SimpleDateFormat")
// format start time by hours or AM/PM <7:36 AM>
fun Long.formatTimeOfDay(): String {
    val pref: String = AppPrefs.getString(PrefKey.KEY_SETTINGS_TIME_FORMAT, Const.DEFAULT_TIME_FORMAT)
    val sdf = if (pref.contains("24")) {
        SimpleDateFormat("HH:mm", getAppLocale())
    } else {
        SimpleDateFormat("hh:mm aa", getAppLocale())
    }
    sdf.timeZone = TimeZone.getTimeZone(getTimeZoneSetting())
    return sdf.format(this)
}

// format date to pattern and default local
fun String.convertDateFormat(inputFormat: String, outputFormat: String): String {
    var date = "" // Initialize date
    try {
        // The input is parsed in the default locale and the formatter's default zone, while the
        // output uses the configured zone, so the clock time shifts when the two zones differ. Any
        // parse error is caught and leaves the empty string.
        val dtEnd = SimpleDateFormat(inputFormat, Locale.getDefault()).parse(this)
        if (dtEnd != null) {
            val output = SimpleDateFormat(outputFormat, Locale.getDefault())
            output.timeZone = TimeZone.getTimeZone(getTimeZoneSetting())
            date = output.format(dtEnd)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return date
}

fun getLanguageCode(): String {
    var langCode : String
    if (Build.VERSION.SDK_INT >= 24) {
        langCode = LocaleList.getDefault().get(0).language
    } else {
        langCode = Locale.getDefault().language
    }
    return langCode
}

/**
 * Built from the stored language code, or "en" when none is saved.
 */
fun getAppLocale(): Locale = Locale(AppPrefs.getString(PrefKey.KEY_CURRENT_LANGUAGE_CODE, "en"))

fun Long.formatDateDayMonthYear(): String {
    val sdf = SimpleDateFormat("dd MMM yyyy", getAppLocale())
    sdf.timeZone = TimeZone.getTimeZone(getTimeZoneSetting())
    return sdf.format(Date(this))
}


/**
 * The value is a zone ID, and TimeZone.getTimeZone turns an unknown ID into GMT.
 */
fun getTimeZoneSetting(): String = AppPrefs.getString(PrefKey.KEY_SETTINGS_TIME_ZONE, Const.SETTINGS_TIMEZONE)

fun Activity.getTodayDayMonth(): String {
    val sdf = SimpleDateFormat("dd MMM", getAppLocale())
    sdf.setTimeZone(TimeZone.getTimeZone(getTimeZoneSetting()))
    return sdf.format(Date())
}

fun Activity.getTodayWeekday(): String {
    val sdf = SimpleDateFormat("EEE", getAppLocale())
    sdf.setTimeZone(TimeZone.getTimeZone(getTimeZoneSetting()))
    return sdf.format(Calendar.getInstance().getTime())
}

fun String.parseDayMonthYear(): Date? {
    val format = SimpleDateFormat("dd-MM-yyyy", getAppLocale())
    format.setTimeZone(TimeZone.getTimeZone(getTimeZoneSetting()))
    // The result is midnight of that day in the configured zone. Text that doesn't match throws
    // ParseException.
    return format.parse(this)
}

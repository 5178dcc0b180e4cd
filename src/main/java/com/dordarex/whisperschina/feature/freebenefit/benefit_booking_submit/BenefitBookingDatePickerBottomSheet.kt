/*
 * Shows a bottom sheet where the user picks a booking date from a vertical month calendar and
 * confirms it as an ISO date string. A config built from today and the reserved-date list sets the
 * month range and decides which days can be tapped. An incoming booking date is kept only if that
 * config accepts it. One effect scrolls the calendar to a starting month, and a second watches the
 * calendar layout so the pinned month title and the header's today link follow scrolling. The
 * selection lives in composable state and leaves the sheet only through the confirm button.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.kizitonwose.calendar.compose.CalendarItemInfo
import com.kizitonwose.calendar.compose.CalendarLayoutInfo
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.VerticalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.OutDateStyle
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitReservedDate
import com.dordarex.whisperschina.uikit.compose.button.RRPrimaryButton
import com.dordarex.whisperschina.uikit.compose.divider.RRHorizontalDivider
import com.dordarex.whisperschina.uikit.compose.modifier.fullBleedHorizontal
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import unnamed.DrawableIds
import com.dordarex.whisperschina.R
import unnamed.StringResIds

/**
 * existingBookingDate is parsed as an ISO local date, and a malformed value or a day the config
 * rejects leaves nothing selected. onConfirm receives the chosen day in yyyy-MM-dd form, and
 * onClose is wired only to the header's close icon.
 */
@Composable
fun BookingDatePickerBottomSheet(
    existingBookingDate: String,
    reservedDates: List<FreeBenefitReservedDate>,
    onClose: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // Both formatter patterns come from string resources and are cached per pattern, so a new
    // pattern text rebuilds its formatter.
    val monthFormatter: DateTimeFormatter = rememberDateFormatter(
        pattern = stringResource(
            id = StringResIds.free_benefit_booking_submit_date_picker_month_title_pattern
        )
    )
    val bookingDateFormatter: DateTimeFormatter = rememberDateFormatter(
        pattern = stringResource(id = StringResIds.free_benefit_booking_submit_booking_date_pattern)
    )
    val weekTitles: Array<String> = stringArrayResource(
        id = R.array.free_benefit_booking_submit_date_picker_week_titles
    )
    // today is captured once and kept by remember, so a sheet left open past midnight keeps
    // treating the earlier day as today.
    val today: LocalDate = remember { LocalDate.now() }
    // Rebuilt only when the reserved list or today changes, and every selectability check below
    // goes through this one config.
    val config: DatePickerConfig = remember(reservedDates, today) {
        buildDatePickerConfig(reservedDates, today)
    }
    // Keyed on config so a new reserved list re-validates the incoming date: "2026-04-08" is
    // dropped if that day no longer passes isBookingDateSelectable.
    val existingDate: LocalDate? = remember(existingBookingDate, config) {
        existingBookingDate
            .parseBookingDate()
            ?.takeIf { date: LocalDate -> config.isBookingDateSelectable(date) }
    }
    // Reset to existingDate whenever existingDate changes, which discards any unconfirmed tap.
    val selectedDate: MutableState<LocalDate?> = remember(existingDate) { mutableStateOf(existingDate) }
    val startMonth: YearMonth = config.firstCalendarMonth
    // Opens on the existing booking's month, or otherwise on today's month, which is also the
    // first calendar month.
    val initialMonth: YearMonth = remember(existingDate, startMonth) {
        existingDate?.run { YearMonth.from(this) } ?: config.firstCalendarMonth
    }
    // The range runs from today's month to the month 24 months later. Weeks start on Sunday, and
    // OutDateStyle.EndOfGrid pads each month with trailing out-dates to a full grid.
    val calendarState: CalendarState = rememberCalendarState(
        startMonth = config.firstCalendarMonth,
        endMonth = config.lastCalendarMonth,
        firstVisibleMonth = initialMonth,
        firstDayOfWeek = DayOfWeek.SUNDAY,
        outDateStyle = OutDateStyle.EndOfGrid,
    )
    // Read from java.util.Calendar using the default locale's week rules rather than config.today,
    // and the key re-reads it only when today changes.
    val currentWeekOfMonth: Int = remember(config.today) { currentWeekOfMonth() }
    val defaultScrollDate: LocalDate = remember(existingDate, config.today, currentWeekOfMonth) {
        resolveDefaultScrollDate(
            existingBookingDate = existingDate,
            today = config.today,
            currentWeekOfMonth = currentWeekOfMonth
        )
    }
    val scrollToMonthTop: Boolean = remember(existingDate, currentWeekOfMonth) {
        shouldScrollToMonthTop(
            existingBookingDate = existingDate,
            currentWeekOfMonth = currentWeekOfMonth
        )
    }
    val visibleMonthState: MutableState<YearMonth> = remember(initialMonth) { mutableStateOf(initialMonth) }
    val showTodayButtonState: MutableState<Boolean> = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Reruns only when a key changes. scrollToMonthTop selects a plain month scroll; otherwise the
    // file's scrollToDate is used, which also lands on the date's month.
    LaunchedEffect(calendarState, defaultScrollDate, scrollToMonthTop) {
        if (scrollToMonthTop) {
            calendarState.scrollToMonth(YearMonth.from(defaultScrollDate))
        } else {
            calendarState.scrollToDate(defaultScrollDate)
        }
    }
    // snapshotFlow re-reads layoutInfo as the calendar scrolls, and distinctUntilChanged drops
    // repeated values, so the two states are written only when the visible month or today's
    // visibility changes.
    LaunchedEffect(calendarState, config.today) {
        snapshotFlow {
            buildCalendarViewportState(
                calendarState = calendarState,
                today = config.today
            )
        }
            .distinctUntilChanged()
            .collect { viewportState: CalendarViewportState ->
                visibleMonthState.value = viewportState.visibleMonth
                showTodayButtonState.value = shouldShowTodayButton(viewportState.isTodayVisible)
            }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title shows the selected day in the booking pattern, or the generic title while
        // nothing is selected. The today link scrolls in a coroutine scoped to this composition.
        BookingDatePickerHeader(
            title = selectedDate.value?.format(bookingDateFormatter)
                ?: stringResource(id = StringResIds.free_benefit_booking_submit_date_picker_title),
            onClose = onClose,
            showToday = showTodayButtonState.value,
            onTodayClick = {
                coroutineScope.launch {
                    calendarState.scrollToDate(config.today)
                }
            })
        // Titles are laid out in array order, so the resource must start with Sunday to match
        // firstDayOfWeek above.
        BookingDatePickerWeekTitleRow(weekTitles = weekTitles)
        // Follows visibleMonthState, which only the layout watcher above updates.
        BookingDatePickerCurrentMonthHeader(text = visibleMonthState.value.format(monthFormatter))
        // isSelectable and onDateClick both rely on the same config, and cells for rejected days
        // are not clickable, so a tap cannot select a day the config refuses.
        BookingDatePickerCalendar(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = calendarState,
            formatter = monthFormatter,
            month = config.firstCalendarMonth,
            today = config.today,
            selectedDate = selectedDate.value,
            isSelectable = { date: LocalDate -> config.isBookingDateSelectable(date) },
            onDateClick = { date: LocalDate -> selectedDate.value = date })
        BookingDatePickerConfirmButton(
            selectedDate = selectedDate.value,
            onConfirm = onConfirm
        )
    }
}

/**
 * Passes the config's fields to isSelectableDate, so the same rule validates the incoming date and
 * enables the calendar cells.
 */
private fun DatePickerConfig.isBookingDateSelectable(date: LocalDate): Boolean = isSelectableDate(
    date = date,
    today = today,
    fallbackLastSelectableDate = fallbackLastSelectableDate,
    hasReservedDates = hasReservedDates,
    reservedDateSelectableMap = reservedDateSelectableMap
)

@WhispersPreview
@Composable
private fun BookingDatePickerBottomSheetPreview() {
    WhispersTheme {
        BookingDatePickerBottomSheet(
            existingBookingDate = "2026-04-08",
            reservedDates = listOf(
                FreeBenefitReservedDate(
                    serviceTime = "2026-04-08",
                    stockLimit = 0,
                    availableStockNum = 0
                ),
                FreeBenefitReservedDate(
                    serviceTime = "2026-04-12",
                    stockLimit = 1,
                    availableStockNum = 0
                ),
                FreeBenefitReservedDate(
                    serviceTime = "2026-04-20",
                    stockLimit = 0,
                    availableStockNum = 0
                )
            ),
            onClose = {},
            onConfirm = {}
        )
    }
}

@Composable
private fun BookingDatePickerCalendar(
    modifier: Modifier,
    state: CalendarState,
    formatter: DateTimeFormatter,
    month: YearMonth,
    today: LocalDate,
    selectedDate: LocalDate?,
    isSelectable: (LocalDate) -> Boolean,
    onDateClick: (LocalDate) -> Unit,
) {
    // The month equal to month, which is the first calendar month, gets no inline header. Every
    // later month gets one formatted with the same pattern as the pinned header.
    VerticalCalendar(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(horizontal = 12.dp),
        monthHeader = { calendarMonth ->
            when (calendarMonth.yearMonth != month) {
                true -> BookingDatePickerCurrentMonthHeader(
                    text = calendarMonth.yearMonth.format(formatter)
                )

                false -> Unit
            }
        },
        dayContent = { day: CalendarDay ->
            BookingDateCell(
                date = day.date,
                isInMonth = day.position == DayPosition.MonthDate,
                isSelected = selectedDate == day.date,
                isToday = day.date == today,
                isEnabled = isSelectable(day.date),
                onDateClick = onDateClick
            )
        }
    )
}

@Composable
private fun BookingDatePickerConfirmButton(
    selectedDate: LocalDate?,
    onConfirm: (String) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 60.dp, vertical = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Disabled until a date is chosen, and the null check in onClick still guards the
        // callback. It emits ISO yyyy-MM-dd, the format parseBookingDate reads, so a confirmed
        // value can come back in as existingBookingDate.
        RRPrimaryButton(
            text = stringResource(
                id = StringResIds.free_benefit_booking_submit_date_picker_confirm
            ),
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            enabled = selectedDate != null,
            onClick = {
                selectedDate?.let { date: LocalDate ->
                    onConfirm(formatBookingDate(date))
                }
            }
        )
    }
}

/**
 * Serves both as the pinned header above the grid and as the inline header of later months, so the
 * two look the same.
 */
@Composable
private fun BookingDatePickerCurrentMonthHeader(text: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            color = WhispersTheme.colors.whiteAlpha60,
            style = WhispersTheme.typography.title2Regular
        )
        Spacer(modifier = Modifier.height(12.dp))
        RRHorizontalDivider(modifier = Modifier.fullBleedHorizontal(12.dp))
    }
}

@Composable
private fun BookingDatePickerHeader(
    title: String,
    onClose: () -> Unit,
    showToday: Boolean,
    onTodayClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(76.dp)
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The close icon has a 44dp touch target at the start of the 76dp bar.
        Icon(
            painter = painterResource(id = DrawableIds.rr_ic_close_big),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(44.dp)
                .clickable { onClose() },
            tint = WhispersTheme.colors.white,
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = WhispersTheme.colors.white,
            textAlign = TextAlign.Center,
            style = WhispersTheme.typography.title2Regular
        )
        // Shown only while today's week row is off screen, as decided by shouldShowTodayButton in
        // the layout watcher.
        if (showToday) {
            Text(
                text = stringResource(id = StringResIds.free_benefit_booking_submit_date_picker_today),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(
                        horizontal = 14.dp,
                        vertical = 8.dp
                    )
                    .clickable(onClick = onTodayClick),
                color = WhispersTheme.colors.primary,
                textAlign = TextAlign.End,
                style = WhispersTheme.typography.body1Regular
            )
        }
    }
}

@Composable
private fun BookingDatePickerWeekTitleRow(weekTitles: Array<String>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 12.dp,
                vertical = 6.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Each title takes an equal share of the width, with the same 12dp side padding the
        // calendar uses, so the titles line up over the day columns.
        weekTitles.forEach { title ->
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = WhispersTheme.colors.grey,
                textAlign = TextAlign.Center,
                style = WhispersTheme.typography.body1Regular
            )
        }
    }
}

@Composable
private fun BookingDateCell(
    date: LocalDate,
    isInMonth: Boolean,
    isSelected: Boolean,
    isToday: Boolean,
    isEnabled: Boolean,
    onDateClick: (LocalDate) -> Unit,
) {
    when (isInMonth) {
        // Days from neighbouring months render as empty squares of the same shape, so the grid
        // keeps its columns; they are never clickable.
        false -> Spacer(
            modifier = Modifier
                .aspectRatio(1f)
                .padding(4.dp)
        )

        true -> {
            // Enabled days use the primary color and disabled days use grey. The selection ring
            // color is chosen separately from isSelected.
            val contentColor: Color =
                when (isEnabled) {
                    true -> WhispersTheme.colors.primary
                    false -> WhispersTheme.colors.grey
                }
            val borderColor: Color =
                when (isSelected) {
                    true -> WhispersTheme.colors.primary
                    false -> WhispersTheme.colors.transparency
                }

            // The click is disabled for rejected days, so onDateClick only ever receives dates
            // that isSelectable accepted.
            Column(
                modifier = Modifier
                    .aspectRatio(1f)
                    .size(44.dp)
                    .border(
                        width = 1.dp,
                        color = borderColor,
                        shape = CircleShape
                    )
                    .clickable(
                        enabled = isEnabled,
                        onClick = { onDateClick(date) }
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = date.dayOfMonth.toString(),
                    modifier = Modifier.fillMaxWidth(),
                    color = contentColor,
                    textAlign = TextAlign.Center,
                    style = WhispersTheme.typography.title3Regular
                )
                // Today gets a second small label under the number in the same color as the
                // number, so the label is grey when today is not bookable.
                when (isToday) {
                    true -> {
                        Text(
                            text = stringResource(id = StringResIds.free_benefit_booking_submit_date_picker_today),
                            modifier = Modifier.fillMaxWidth(),
                            color = contentColor,
                            textAlign = TextAlign.Center,
                            style = WhispersTheme.typography.body3Regular
                        )
                    }

                    false -> Unit
                }
            }
        }
    }
}

// A date counts as selectable if any reserved entry for that day marks it selectable.
private fun analyzeReservedDates(reservedDates: List<FreeBenefitReservedDate>): ReservedDateAnalysis {
    // LinkedHashMap keeps the dates in first-seen order.
    val selectableMap: MutableMap<LocalDate, Boolean> = LinkedHashMap()
    for (reservedDate in reservedDates) {
        // Entries whose serviceTime is null or not an ISO date are skipped without affecting the
        // others.
        val date: LocalDate = parseServiceDate(reservedDate.serviceTime) ?: continue
        // The flag is OR-ed with any earlier value. For example, two entries for 2026-04-12, the
        // first not selectable and the second selectable, end as true, and once true the date
        // stays true.
        selectableMap[date] = selectableMap[date] == true || reservedDate.isReservedDateSelectable()
    }
    return ReservedDateAnalysis(selectableMap)
}

private fun buildCalendarViewportState(calendarState: CalendarState, today: LocalDate): CalendarViewportState {
    val layoutInfo: CalendarLayoutInfo = calendarState.layoutInfo
    val visibleMonthsInfo: List<CalendarItemInfo> = layoutInfo.visibleMonthsInfo
    // Uses the first laid-out month, and falls back to firstVisibleMonth when the layout has no
    // items yet.
    val visibleMonth: YearMonth = visibleMonthsInfo.firstOrNull()?.month?.yearMonth
        ?: calendarState.firstVisibleMonth.yearMonth
    // Today's row is only checked when its month item is laid out at all; otherwise today counts
    // as not visible.
    val todayMonthInfo: CalendarItemInfo? = visibleMonthsInfo.firstOrNull { info: CalendarItemInfo ->
        info.month.yearMonth == YearMonth.from(today)
    }
    // Index of the week row that contains today, or -1 if not found.
    val todayRowIndex: Int = todayMonthInfo?.month?.weekDays?.indexOfFirst { week: List<CalendarDay> ->
        week.any { day: CalendarDay -> day.position == DayPosition.MonthDate && day.date == today }
    } ?: -1
    // If today's month is laid out but no row matched, the index is -1 and isCalendarRowVisible
    // rejects it, giving false.
    val isTodayVisible: Boolean = todayMonthInfo != null && isCalendarRowVisible(
        itemOffset = todayMonthInfo.offset,
        itemSize = todayMonthInfo.size,
        rowIndex = todayRowIndex,
        rowCount = todayMonthInfo.month.weekDays.size,
        viewportStartOffset = layoutInfo.viewportStartOffset,
        viewportEndOffset = layoutInfo.viewportEndOffset
    )
    return CalendarViewportState(visibleMonth, isTodayVisible)
}

private fun buildDatePickerConfig(
    reservedDates: List<FreeBenefitReservedDate>,
    today: LocalDate
): DatePickerConfig {
    // Checks the raw list, not the parsed map, so a list whose entries all fail to parse still
    // switches to reserved mode with an empty map, and then no day is selectable.
    val hasReservedDates: Boolean = reservedDates.isNotEmpty()
    val selectableMap: Map<LocalDate, Boolean> = analyzeReservedDates(reservedDates).selectableMap
    // Example: today 2026-04-08 gives 2028-04-08 as the last fallback day and a calendar range
    // from 2026-04 to 2028-04.
    val fallbackLastSelectableDate: LocalDate = today.plusMonths(24)
    return DatePickerConfig(
        today,
        fallbackLastSelectableDate,
        hasReservedDates,
        selectableMap,
        YearMonth.from(today),
        YearMonth.from(fallbackLastSelectableDate)
    )
}

/**
 * Exposes the same per-day merge that the config uses.
 */
fun buildReservedDateSelectableMap(reservedDates: List<FreeBenefitReservedDate>): Map<LocalDate, Boolean> =
    analyzeReservedDates(reservedDates).selectableMap

/**
 * A 1-based index of the current week in the month, taken from the system clock at call time.
 */
private fun currentWeekOfMonth(): Int = Calendar.getInstance().get(Calendar.WEEK_OF_MONTH)

private fun formatBookingDate(date: LocalDate): String = date.format(DateTimeFormatter.ISO_LOCAL_DATE)

// Checks whether a week row of a month item overlaps the viewport.
fun isCalendarRowVisible(
    itemOffset: Int,
    itemSize: Int,
    rowIndex: Int,
    rowCount: Int,
    viewportStartOffset: Int,
    viewportEndOffset: Int
): Boolean {
    // The guards reject empty items and out-of-range indexes, including -1 from a failed row
    // lookup.
    if (rowCount > 0 && rowIndex >= 0 && rowIndex < rowCount && itemSize > 0) {
        // Rows split the item's height evenly using integer division. Example: offset 100, size
        // 600, 6 rows and row 2 give top 300 and bottom 400; with a viewport of 0 to 350 the row
        // overlaps, so the result is true.
        val rowTop: Int = itemSize * rowIndex / rowCount + itemOffset
        val rowBottom: Int = itemOffset + itemSize * (rowIndex + 1) / rowCount
        // The comparisons are strict, so a row that only touches a viewport edge counts as hidden.
        if (rowBottom > viewportStartOffset && rowTop < viewportEndOffset) {
            return true
        }
    }
    return false
}

fun isSelectableDate(
    date: LocalDate,
    today: LocalDate,
    fallbackLastSelectableDate: LocalDate,
    hasReservedDates: Boolean,
    reservedDateSelectableMap: Map<LocalDate, Boolean>
): Boolean {
    // In reserved mode a day counts only if it maps to true and is not before today; the 24-month
    // cap is not applied here. Example with today 2026-04-10: 2026-04-12 mapped true passes,
    // 2026-04-08 mapped true fails as past, and an unmapped day fails.
    if (hasReservedDates) {
        return reservedDateSelectableMap[date] == true && !date.isBefore(today)
    }
    // Without reserved dates, every day from today through the fallback date, both inclusive, is
    // selectable.
    return !date.isBefore(today) && !date.isAfter(fallbackLastSelectableDate)
}

/**
 * Any parse failure yields null instead of throwing.
 */
private fun String.parseBookingDate(): LocalDate? = runCatching { LocalDate.parse(this) }.getOrNull()

/**
 * A null value makes LocalDate.parse throw inside runCatching, so it also yields null.
 */
private fun parseServiceDate(value: String?): LocalDate? = runCatching { LocalDate.parse(value) }.getOrNull()

@Composable
private fun rememberDateFormatter(pattern: String): DateTimeFormatter = remember(pattern) {
    // Locale.CHINA fixes any month or weekday names in the patterns, whatever the device locale.
    DateTimeFormatter.ofPattern(pattern, Locale.CHINA)
}

/**
 * Example with no existing date: today 2026-04-25 in week 4 gives 2026-04-11, and today 2026-04-03
 * in week 1 gives 2026-04-01.
 */
fun resolveDefaultScrollDate(
    existingBookingDate: LocalDate?,
    today: LocalDate,
    currentWeekOfMonth: Int
): LocalDate {
    if (existingBookingDate != null) {
        return existingBookingDate
    }
    if (currentWeekOfMonth > 2) {
        val firstDayOfMonth: LocalDate = today.withDayOfMonth(1)
        // coerceAtLeast keeps the result inside today's month. For example, today 2026-04-10 minus
        // 14 days is 2026-03-27, which is raised to 2026-04-01.
        return today.minusDays(14).coerceAtLeast(firstDayOfMonth)
    }
    return today.withDayOfMonth(1)
}

/**
 * True exactly when resolveDefaultScrollDate falls through to its last branch, so the first day of
 * the month is reached with a month scroll.
 */
fun shouldScrollToMonthTop(existingBookingDate: LocalDate?, currentWeekOfMonth: Int): Boolean =
    existingBookingDate == null && currentWeekOfMonth <= 2

/**
 * The link appears whenever today's row is hidden, including when today's month is not laid out.
 */
fun shouldShowTodayButton(isTodayVisible: Boolean): Boolean = !isTodayVisible

// The calendar library scrolls by month only, so a date scroll brings up the month that holds it.
private suspend fun CalendarState.scrollToDate(date: LocalDate) = scrollToMonth(YearMonth.from(date))

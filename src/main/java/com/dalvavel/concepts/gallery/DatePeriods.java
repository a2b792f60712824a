/*
 * Builds, once at construction, an ordered list of date periods covering the given date strings,
 * then answers which period contains a given string. A period is added only when at least one
 * input date falls inside it: Today, Yesterday, Last7Days, Last30Days, then one MonthYear for each
 * distinct year-month older than 29 days. Day comparisons use the 10-character day prefix compared
 * as strings, which follows calendar order when every prefix has the same fixed-width digit
 * layout.
 */
package com.dalvavel.concepts.gallery;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import unnamed.NaturalOrderComparator;
import kotlin.text.StringsKt;

/**
 * Groups ISO date strings into periods such as today, yesterday, the last 7 and 30 days and
 * earlier months.
 */
public final class DatePeriods {
  private final List<DatePeriod> periods;

  public DatePeriods(Date now, List<String> annotatedDateStrings) {
    now.getClass();
    annotatedDateStrings.getClass();
    List<DatePeriod> result = new ArrayList<>();

    String dayIso = DatePeriodsKt.dayIsoString(now);
    for (String dateString : annotatedDateStrings) {
      // Today and Yesterday test the raw strings by prefix; the break keeps each period to one
      // entry however many dates match.
      if (StringsKt.startsWith(dateString, dayIso, false)) {
        // 4 / null: the end date keeps its default
        result.add(new DatePeriod(PeriodType.Today, dayIso, dayIso));
        break;
      }
    }

    String yesterdayIso = DatePeriodsKt.dayIsoString(DatePeriodsKt.yesterday(now));
    for (String dateString : annotatedDateStrings) {
      if (StringsKt.startsWith(dateString, yesterdayIso, false)) {
        result.add(new DatePeriod(PeriodType.Yesterday, yesterdayIso, yesterdayIso));
        break;
      }
    }

    // The 10 is only a capacity fallback used when the input has no known size.
    List<String> strippedDates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(annotatedDateStrings, 10));
    for (String dateString : annotatedDateStrings) {
      strippedDates.add(DatePeriodsKt.stripIsoDate(dateString));
    }

    // Six days back, so Last7Days spans now minus 6 through now minus 2; yesterday falls outside
    // because of the strict upper bound and has its own period.
    String beforeThisWeek = DatePeriodsKt.dayIsoString(DatePeriodsKt.minusDays(now, 6));
    for (String day : strippedDates) {
      if (day.compareTo(beforeThisWeek) >= 0 && day.compareTo(yesterdayIso) < 0) {
        result.add(new DatePeriod(PeriodType.Last7Days, beforeThisWeek, yesterdayIso));
        break;
      }
    }

    // Last30Days spans now minus 29 through now minus 7, ending just before the week window
    // starts.
    String beforeThisMonth = DatePeriodsKt.dayIsoString(DatePeriodsKt.minusDays(now, 29));
    for (String day : strippedDates) {
      if (day.compareTo(beforeThisMonth) >= 0 && day.compareTo(beforeThisWeek) < 0) {
        result.add(new DatePeriod(PeriodType.Last30Days, beforeThisMonth, beforeThisWeek));
        break;
      }
    }

    List<String> documentsBeforeThisMonth = new ArrayList<>();
    for (String day : strippedDates) {
      // Dates later than today match none of the windows above and are not collected here either,
      // so they get no period.
      if (day.compareTo(beforeThisMonth) < 0) {
        documentsBeforeThisMonth.add(day);
      }
    }

    // The LinkedHashMap keeps one bucket per year-month, so duplicate days or many days in one
    // month still yield a single period.
    Map<String, List<String>> datesByMonth = new LinkedHashMap<>();
    for (String day : documentsBeforeThisMonth) {
      String month = DatePeriodsKt.stripIsoYearMonth(day);
      List<String> monthDates = datesByMonth.get(month);
      if (monthDates == null) {
        monthDates = new ArrayList<>();
        datesByMonth.put(month, monthDates);
      }
      monthDates.add(day);
    }

    List<String> months = (List<String>) CollectionsKt.sortedWith(CollectionsKt.toList(datesByMonth.keySet()), NaturalOrderComparator.REVERSED);
    for (String month : months) {
      result.add(new DatePeriod(PeriodType.MonthYear, month, month));
    }

    this.periods = CollectionsKt.toList(result);
  }

  public DatePeriod findPeriod(String annotatedDateString) {
    annotatedDateString.getClass();
    Iterator iterator = this.periods.iterator();

    DatePeriod containingRange;
    do {
      if (!iterator.hasNext()) {
        containingRange = null;
        break;
      }

      Object candidate = iterator.next();
      DatePeriod period = (DatePeriod) candidate;
      if (period.contains(annotatedDateString)) {
        containingRange = (DatePeriod) candidate;
        break;
      }
    } while(true);

    // This happens for any string outside every period, and on every call when the input list was
    // empty; the caller then receives null.
    if (containingRange == null) {
      Timber.e("Couldn't find iso date " + annotatedDateString + " in " + this.periods);
    }

    return containingRange;
  }

  public List<DatePeriod> periods() {
    return this.periods;
  }
}

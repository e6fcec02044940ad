package com.gardatra.loverys.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.billingclient.api.SkuDetails;
import com.gardatra.loverys.LoveryApp;
import com.gardatra.loverys.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class PurchaseSkuParser {

    @NonNull
    public static List<Integer> getSavingsPerMonth(@NonNull List<SkuDetails> skuDetailsList) {
        List<Integer> savingsPerMonth = new ArrayList<>();
        List<Double> pricesPerMonth = new ArrayList<>();
        double highest = -1.0;

        for (SkuDetails skuDetail : skuDetailsList) {
            final double pricePerMonth = (skuDetail.getPriceAmountMicros() / 1_000_000.0) / parseMonthsAmount(skuDetail);
            pricesPerMonth.add(pricePerMonth);

            if (pricePerMonth > highest) {
                highest = pricePerMonth;
            }
        }

        for (Double priceAsDouble : pricesPerMonth) {
            final double percentOfHighest = (priceAsDouble / highest) * 100;
            savingsPerMonth.add(100 - (int)percentOfHighest);
        }

        return savingsPerMonth;
    }


    @NonNull
    public static List<Integer> getSavingsPerDay(@NonNull List<SkuDetails> skuDetailsList) {
        List<Integer> savingsPerDay = new ArrayList<>();
        List<Double> pricePerDay = new ArrayList<>();
        double highest = -1.0;

        for (SkuDetails skuDetail : skuDetailsList) {
            final double pricePerDayValue = (skuDetail.getPriceAmountMicros() / 1_000_000.0) / parseDaysAmount(skuDetail);
            pricePerDay.add(pricePerDayValue);

            if (pricePerDayValue > highest) {
                highest = pricePerDayValue;
            }
        }

        for (Double priceAsDouble : pricePerDay) {
            final double percentOfHighest = (priceAsDouble / highest) * 100;
            savingsPerDay.add(100 - (int)percentOfHighest);
        }

        return savingsPerDay;
    }

    @NonNull
    public static List<Integer> getSavingsPerWeek(@NonNull List<SkuDetails> skuDetailsList) {
        List<Integer> savingsPerWeek = new ArrayList<>();
        List<Double> pricePerWeek = new ArrayList<>();
        double highest = -1.0;

        for (SkuDetails skuDetail : skuDetailsList) {
            final double pricePerWeekValue = (skuDetail.getPriceAmountMicros() / 1_000_000.0) / parseWeeksAmount(skuDetail);
            pricePerWeek.add(pricePerWeekValue);

            if (pricePerWeekValue > highest) {
                highest = pricePerWeekValue;
            }
        }

        for (Double priceAsDouble : pricePerWeek) {
            final double percentOfHighest = (priceAsDouble / highest) * 100;
            savingsPerWeek.add(100 - (int)Math.round(percentOfHighest));
        }

        return savingsPerWeek;
    }

    @NonNull
    public static String parseSubscriptionPeriod(@NonNull SkuDetails skuDetails) {
        Context applicationContext = LoveryApp.getInstance().getApplicationContext();

        String title = "";

        switch (skuDetails.getSubscriptionPeriod()) {
            case "P1M":
                title = String.format("%s %s", "1", applicationContext.getString(R.string.period_month));
                break;
            case "P3M":
                title = String.format("%s %s", "3", applicationContext.getString(R.string.period_months));
                break;
            case "P6M":
                title = String.format("%s %s", "6", applicationContext.getString(R.string.period_months));
                break;
            case "P1Y":
                title = String.format("%s %s", "1", applicationContext.getString(R.string.period_year));
                break;
            case "P1W":
                title = String.format("%s %s", "1", applicationContext.getString(R.string.period_week));
                break;
        }

        return title;
    }

    @NonNull
    public static String parsePricePerMonth(@NonNull SkuDetails skuDetails) {
        Context applicationContext = LoveryApp.getInstance().getApplicationContext();

        Currency currency = Currency.getInstance(skuDetails.getPriceCurrencyCode());

        final double pricePerMonth = (skuDetails.getPriceAmountMicros() / 1_000_000.0) / parseMonthsAmount(skuDetails);

        // Format the string to a specific currency and region, for example, 'US Dollar' = $123.45 or 'Egyptian Pound' = 123.45 EGP
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        format.setCurrency(currency);

        // Now we need to remove any extra whitespace then add at least one space so that
        // regardless of how the currency is formatted, we'll wind up with the period always being separated by at least one space.
        // ^ Needed because some currencies' formats are different, like the one illustrated above.
        String formattedString = format.format(pricePerMonth)
                .replace(currency.getSymbol(Locale.getDefault()), " " + currency.getSymbol(Locale.getDefault()) + " ")
                .trim();

        // Append forward slash + period
        formattedString += " / " + applicationContext.getString(R.string.period_month);

        return formattedString;
    }

    @NonNull
    public static String parsePricePerDay(@NonNull SkuDetails skuDetails) {
        Context applicationContext = LoveryApp.getInstance().getApplicationContext();

        Currency currency = Currency.getInstance(skuDetails.getPriceCurrencyCode());

        final double pricePerDay = (skuDetails.getPriceAmountMicros() / 1_000_000.0) / parseDaysAmount(skuDetails);

        // Format the string to a specific currency and region, for example, 'US Dollar' = $123.45 or 'Egyptian Pound' = 123.45 EGP
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        format.setCurrency(currency);

        // Now we need to remove any extra whitespace then add at least one space so that
        // regardless of how the currency is formatted, we'll wind up with the period always being separated by at least one space.
        // ^ Needed because some currencies' formats are different, like the one illustrated above.
        String formattedString = format.format(pricePerDay)
                .replace(currency.getSymbol(Locale.getDefault()), " " + currency.getSymbol(Locale.getDefault()) + " ")
                .trim();

        // Append forward slash + period
        formattedString += " / " + applicationContext.getString(R.string.period_day);

        return formattedString;
    }

    @NonNull
    public static String parsePricePerWeek(@NonNull Context context, @NonNull SkuDetails skuDetails) {
        Currency currency = Currency.getInstance(skuDetails.getPriceCurrencyCode());

        final double pricePerWeek = (skuDetails.getPriceAmountMicros() / 1_000_000.0) / parseWeeksAmount(skuDetails);

        // Format the string to a specific currency and region, for example, 'US Dollar' = $123.45 or 'Egyptian Pound' = 123.45 EGP
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        format.setCurrency(currency);

        // Now we need to remove any extra whitespace then add at least one space so that
        // regardless of how the currency is formatted, we'll wind up with the period always being separated by at least one space.
        // ^ Needed because some currencies' formats are different, like the one illustrated above.
        String formattedString = format.format(pricePerWeek)
                .replace(currency.getSymbol(Locale.getDefault()), " " + currency.getSymbol(Locale.getDefault()) + " ")
                .trim();

        // Append forward slash + period
        formattedString += " / " + context.getString(R.string.period_week);

        return formattedString;
    }

    /**
     * Number of months in the subscription period; 0 for weekly and 1 for any other period.
     */
    private static int parseMonthsAmount(@NonNull SkuDetails skuDetails) {
        switch (skuDetails.getSubscriptionPeriod()) {
            case "P3M":
                return 3;
            case "P6M":
                return 6;
            case "P1Y":
                return 12;
            case "P1W":
                return 0;
        }

        return 1;
    }

    private static int parseWeeksAmount(@NonNull SkuDetails skuDetails) {
        switch (skuDetails.getSubscriptionPeriod()) {
            case "P3M":
                return 12;
            case "P6M":
                return 26;
            case "P1Y":
                return 52;
            case "P1M":
                return 4;
        }

        return 1;
    }

    private static int parseDaysAmount(@NonNull SkuDetails skuDetails) {
        switch (skuDetails.getSubscriptionPeriod()) {
            case "P3M":
                return 90;
            case "P6M":
                return 180;
            case "P1Y":
                return 365;
            case "P1W":
                return 7;
            case "P1M":
                return 30;
        }

        return 1;
    }

}

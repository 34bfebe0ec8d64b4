/*
 * Runs a button-driven calculator on two parallel strings: a display string with the typed symbols
 * (×, ÷, √) and an expression string in the syntax of mXparser's Expression, where √ becomes
 * "sqrt(" and a closing ")" is kept after the digits. Each handler edits both strings in step and
 * records the last operator. The handlers re-evaluate the expression and show the result: a plain
 * Locale.ROOT string is kept for reuse as input, and a grouped default-locale string is shown in
 * the result view. clearAllValues must run before any handler, because the string fields start out
 * null.
 */
package org.welvitra.recentappswitcher.edgeCaculator;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.mariuszgromada.math.mxparser.Expression;

/**
 * Keeps the calculator state between button presses; the public views are written directly on
 * every update.
 */
public class EdgeCaculator {
    private String mMemoryValue;
    /**
     * Text shown in the display view, using the button symbols; after "=", percent or ± it is
     * replaced by the plain result so input continues from that value.
     */
    private String mDisplay;
    /**
     * Last result in Locale.ROOT form with "." as the decimal point, so it can be fed back into an
     * Expression.
     */
    private String mResult;
    /**
     * Symbol of the last operator button, or "" when there is none; it selects the percent branch,
     * limits one dot per number and tells digits to go inside "sqrt(...)".
     */
    private String mLastOperator;
    /**
     * The display text in mXparser form, e.g. display "√9" is held as "sqrt(9)".
     */
    private String mFormattedExpression;
    /**
     * Result for the result view, grouped in threes by the default locale, e.g. 1234567 as
     * "1,234,567" in English.
     */
    private String mFormattedResult;



    public TextView mDisplayTextView;
    public TextView mResultTextView;
    public HorizontalScrollView horizontalScrollView;

    /**
     * Only stores the views; every string field stays null until clearAllValues is called.
     */
    public EdgeCaculator(TextView display,TextView result,HorizontalScrollView scrollView){
        mDisplayTextView = display;
        mResultTextView = result;
        horizontalScrollView = scrollView;

    }

    /**
     * Sets the five state strings to value and shows resultValue in both views; with ("", "0") the
     * display shows "0" while mDisplay is empty, which is what the zero-key check in
     * onClickNumbers reads.
     */
    public void clearAllValues(String value, String resultValue) {
        mMemoryValue = mDisplay = mResult = mFormattedExpression = mLastOperator = value;
        updateDisplay(resultValue);
        mResultTextView.setText(resultValue);
    }

    public void updateDisplay(String display) {
        mDisplayTextView.setText(display);
        // The scroll is queued rather than called directly, so it runs after the new text has been
        // laid out and reaches its actual right edge.
        horizontalScrollView.post(new Runnable() {
            @Override
            public void run() {
                horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
            }
        });
    }


    /**
     * The trailing "%" of the percent key marks a percent. With no operator, "10%" becomes
     * "10/100" = 0.1. With "×" it becomes a plain fraction: "50*10%" → "50*10/100" = 5. Otherwise
     * the percent is taken of the left side: "200+10%" → "200.0+(200.0*10/100)" = 220.
     */
    private String calculateResults(String formattedExpression) {
        // Works on a copy, so mFormattedExpression itself keeps ×, ÷ and the "%" sign.
        String strMessage = formattedExpression;
        strMessage = strMessage.replaceAll("÷", "/");
        strMessage = strMessage.replaceAll("×", "*");

        // Only an expression ending in "%" is rewritten; any other text goes straight to the
        // evaluation at the end.
        if(strMessage.length() > 0 && strMessage.substring(strMessage.length() - 1, strMessage.length()).equals("%")
                && strMessage.substring(strMessage.length() -1, strMessage.length()).length() > 0) {

            switch ( mLastOperator) {

                case "×":
                    // mLastOperator is changed to "*" here, so a later call on text that still
                    // ends in "%" goes to the default branch.
                    mLastOperator = "*";
                    Expression expressionMultiplay = new Expression(strMessage.replaceAll("%", "/100"));
                    // "0.############" writes at most twelve fraction digits and no trailing
                    // zeros, and the ROOT symbols keep "." as the decimal point whatever the
                    // device locale is.
                    DecimalFormat dffrmt1 = new DecimalFormat("0.############", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    return dffrmt1.format(expressionMultiplay.calculate());

                case "":
                    Expression expressionA = new Expression(strMessage.replaceAll("%", "/100"));
                    DecimalFormat dffrmtA = new DecimalFormat("0.############", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    return dffrmtA.format(expressionA.calculate());


                default:
                    // A is everything before the last occurrence of the operator, and B is what
                    // lies between it and the trailing "%".
                    String strOperator = mLastOperator.equals("÷") ? "/" : mLastOperator;
                    // For example, after √ the operator is not in the text, because √ is held as
                    // "sqrt(", so the percent falls back to a plain /100.
                    if (strMessage.lastIndexOf(strOperator) < 0) {
                        strMessage = strMessage.replaceAll("%", "/100");
                        break;
                    }
                    // Splits at the last occurrence of the operator: "200+10%" gives A = "200" and
                    // B = "10".
                    String strExpA = strMessage.substring(0, strMessage.lastIndexOf(strOperator));
                    String strExpB = strMessage.substring(strMessage.lastIndexOf(strOperator)+1, strMessage.length()-1);
                    //percent calculate
                    String strEv = String.valueOf(new Expression(strExpA).calculate());
                    // A is evaluated once, and String.valueOf gives it as "200.0", so the rebuilt
                    // text is "200.0+(200.0*10/100)".
                    strMessage = strEv + strOperator + "(" + strEv + "*" + strExpB + "/100" + ")";
                    break;
            }
        }
        Log.v("FORMAT EXPRESSION", strMessage);

        // An unparsable expression makes calculate() return NaN, which the format writes as "NaN";
        // the handlers test for exactly this string.
        Expression expression = new Expression(strMessage);
        DecimalFormat dffrmt = new DecimalFormat("0.############", DecimalFormatSymbols.getInstance(Locale.ROOT));

        return dffrmt.format(expression.calculate());

    }

    /**
     * Uses the same percent rewriting as calculateResults, but it formats for display with the
     * default locale's symbols and grouping; the result is only shown and is never parsed again.
     */
    private String formattedResult(String formattedExpression) {
        String strMessage = formattedExpression;
        strMessage = strMessage.replaceAll("÷", "/");
        strMessage = strMessage.replaceAll("×", "*");

        if(strMessage.length() > 0 && strMessage.substring(strMessage.length() - 1, strMessage.length()).equals("%")) {

            switch ( mLastOperator) {

                case "×":
                    mLastOperator = "*";
                    Expression expressionMultiplay = new Expression(strMessage.replaceAll("%", "/100"));
                    DecimalFormat dffrmt1 = new DecimalFormat("0.############");
                    dffrmt1.setGroupingUsed(true);
                    dffrmt1.setGroupingSize(3);
                    return dffrmt1.format(expressionMultiplay.calculate());

                case "":
                    Expression expressionA = new Expression(strMessage.replaceAll("%", "/100"));
                    DecimalFormat dffrmtA = new DecimalFormat("0.############");
                    dffrmtA.setGroupingUsed(true);
                    dffrmtA.setGroupingSize(3);
                    return dffrmtA.format(expressionA.calculate());

                default:
                    // Unlike calculateResults, this branch searches for mLastOperator as it
                    // stands, with no translation of ÷ and no check for a missing operator.
                    String strExpA = strMessage.substring(0, strMessage.lastIndexOf(mLastOperator));
                    String strExpB = strMessage.substring(strMessage.lastIndexOf(mLastOperator)+1, strMessage.length()-1);
                    //percent calculate
                    String strEv = String.valueOf(new Expression(strExpA).calculate());
                    strMessage = strEv + mLastOperator + "(" + strEv + "*" + strExpB + "/100" + ")";
                    break;



            }
        }
        Expression expression = new Expression(strMessage);
        DecimalFormat dffrmt = new DecimalFormat("0.############");
        dffrmt.setGroupingUsed(true);
        dffrmt.setGroupingSize(3);
        return dffrmt.format(expression.calculate());


    }
    /**
     * Returns null or empty input unchanged.
     */
    private String deleteLastChar(String strValue) {
        if (strValue != null && strValue.length() > 0) {
            strValue = strValue.substring(0, strValue.length() - 1);
        }
        return strValue;
    }

    /**
     * Toggles a leading "-": "7" becomes "-7" and "-7" becomes "7"; the input must not be empty,
     * because charAt(0) is read first.
     */
    private String changeSign(String result) {
        if (result.charAt(0) != '-') {
            result = "-" +result;
        }
        else {
            Log.v("Result", result.substring(1, result.length()));
            result = result.substring(1, result.length());
        }
        return result;
    }

    /**
     * Appends the pressed digit to both strings, then recomputes both result forms on every key
     * press.
     */
    public void onClickNumbers(View v) {
        if (mDisplay.equals("NaN")) {
            clearAllValues("", "0");
        }
        Button b = (Button) v;

        String buttonValue = (b.getText().toString().trim());
        // While the display view shows just "0", the "0" and "00" keys do nothing, so no string of
        // leading zeros can be typed.
        if (buttonValue.equals("0") || buttonValue.equals("00"))
        {
            Log.v("Display", mDisplayTextView.getText().toString());
            if (mDisplayTextView.getText().toString().equals("0"))
            {


                Log.v("Return", buttonValue);

                return;
            }
        }

        mDisplay += b.getText().toString().trim();
        updateDisplay(mDisplay);
        // Inside a square root the digit goes before the closing bracket: "sqrt(" then 9 gives
        // "sqrt(9)", and then 1 gives "sqrt(91)".
        if (!mLastOperator.equals("√")) {
            mFormattedExpression += b.getText().toString().trim();
        }
        else {
            if (mFormattedExpression.charAt(mFormattedExpression.length() - 1) == ')') {
                mFormattedExpression = mFormattedExpression.substring(0, mFormattedExpression.length() - 1) + b.getText().toString().trim() + ")";
            }
            else {
                mFormattedExpression += b.getText().toString().trim() + ")";
            }

        }

        // Both forms are computed from the same expression; only the grouped one is shown here.
        mResult = calculateResults(mFormattedExpression);
        mFormattedResult = formattedResult(mFormattedExpression);


        mResultTextView.setText(mFormattedResult);


    }


    /**
     * Appends an operator, or replaces one that is already last, so "5+" followed by × becomes
     * "5×" rather than "5+×".
     */
    public void onClickOperators(View v) {

        if (mDisplay.equals("NaN")) {
            clearAllValues("", "0");
        }
        Button b = (Button) v;
        String buttonValue = (b.getText().toString().trim());
        if (mDisplay != null && mDisplay.length() > 0) {
            String lastChar = mDisplay.substring(mDisplay.length() - 1, mDisplay.length());

            // A trailing operator symbol is replaced instead of added to.
            if (lastChar.matches("[+\\-/*√%^÷×]")) {
                Log.v("Last Char", lastChar);
                if (!lastChar.equals("√")) {
                    mDisplay = deleteLastChar(mDisplay);
                    mFormattedExpression = deleteLastChar(mFormattedExpression);
                    mDisplay += buttonValue;
                    mFormattedExpression += buttonValue;
                    mLastOperator = b.getText().toString().trim();
                    updateDisplay(mDisplay);
                }
                else {
                    //covers the operator for square root
                    if (mDisplay != null && mDisplay.length() > 0) {
                        mDisplay = mDisplay.substring(0, mDisplay.length() - 1);
                        // Five characters is the length of the "sqrt(" that onClickSquareRoot
                        // added, which still has no digits or ")" after it.
                        mFormattedExpression = mFormattedExpression.substring(0, mFormattedExpression.length() - 5);
                        mDisplay += buttonValue;
                        mFormattedExpression += buttonValue;
                        mLastOperator = b.getText().toString().trim();
                        updateDisplay(mDisplay);
                    }
                }
            }
            else {
                // A trailing dot ends its number: it is dropped, and inside a square root the ")"
                // that onClickDot took off is put back ("sqrt(9." gives "sqrt(9)").
                if (lastChar.equals(".")) {
                    mDisplay = deleteLastChar(mDisplay);
                    mFormattedExpression = deleteLastChar(mFormattedExpression);
                }
                if (mLastOperator.equals("√") && !mFormattedExpression.endsWith(")")) {
                    mFormattedExpression += ")";
                }
                mDisplay += buttonValue;
                mFormattedExpression += buttonValue;
                mLastOperator = b.getText().toString().trim();
                updateDisplay(mDisplay);
            }
        }
        else {

            // On an empty display only "-" is accepted, as a leading sign; any other operator key
            // is ignored.
            if (buttonValue.equals("-")) {
                mDisplay += buttonValue;
                mFormattedExpression += buttonValue;
                mLastOperator = b.getText().toString().trim();
                updateDisplay(mDisplay);

            }
        }

    }


    public void onClickAC(View v) {
        clearAllValues("", "0");
    }

    /**
     * Appends the percent sign, evaluates at once and replaces both strings with the result, e.g.
     * "200+10%" leaves "220" to go on from.
     */
    public void onClickPercent(View v) {
        Button b = (Button) v;
        mDisplay += b.getText().toString().trim();
        mFormattedExpression += b.getText().toString().trim();

        updateDisplay(mDisplay);

        mResult = calculateResults(mFormattedExpression);
        mDisplay = mResult;
        mFormattedExpression = mResult;
        mFormattedResult = formattedResult(mFormattedExpression);
        updateDisplay(mResult);
        mResultTextView.setText(mFormattedResult);


    }
    /**
     * Adds "√" to the display and an open "sqrt(" to the expression; its ")" is added by the first
     * digit that follows.
     */
    public void onClickSquareRoot(View v) {

        if (mDisplay.length() > 0) {
            // A second √ straight after another one is ignored.
            if (!mDisplay.substring(mDisplay.length() - 1, mDisplay.length()).equals("√")) {
                mDisplay += "√";
                updateDisplay(mDisplay);
                mFormattedExpression+= "sqrt(";
                mLastOperator = "√";
            }
        }
        else {
            mDisplay += "√";
            updateDisplay(mDisplay);
            mFormattedExpression+= "sqrt(";
            mLastOperator = "√";
        }



    }


    /**
     * Acts only when there is a value, i.e. neither the display nor the stored result is empty or
     * "0"; it negates the evaluated expression, so "3+4" becomes "-7", and makes that the new
     * expression.
     */
    public void onClickPlusOrMinus(View v) {
        if (!mDisplay.equals("") && !mDisplay.equals("0") && !mResult.equals("0") && !mResult.equals("")) {

            mResult = String.valueOf(calculateResults(mFormattedExpression));
            mResult = changeSign(mResult);
            mResultTextView.setText(mResult);
            mDisplay = mResult;
            mFormattedExpression = mResult;
            updateDisplay(mResult);
        }

    }

    /**
     * Evaluates the expression: the display gets the ROOT form and the result view gets the
     * grouped form.
     */
    public void onClickEqualsButton(View v) {
                mDisplay = calculateResults(mFormattedExpression);
                mResult = mDisplay;
                mFormattedResult = formattedResult(mFormattedExpression);
                updateDisplay(mDisplay);
                mResultTextView.setText(mFormattedResult);
                // The result becomes the new expression, so the next operator continues from it.
                mFormattedExpression = mDisplay;
                // With no operator recorded, a following "%" takes the plain /100 case, e.g. "7%"
                // gives 0.07.
                mLastOperator = "";

    }

    /**
     * Lets each number have only one dot: the text after the last occurrence of mLastOperator in
     * the display is checked, or the whole display when no operator is recorded.
     */
    public void onClickDot(View v) {
        Button b = (Button) v;
        // Inside a completed square root such as "sqrt(9)", the ")" is removed and the dot is put
        // in its place, giving "sqrt(9."; the next digit then closes it again, giving "sqrt(9.5)".
        if (mFormattedExpression.length() > 0 && mFormattedExpression.substring(mFormattedExpression.length() - 1, mFormattedExpression.length()).equals(")")) {


            if (mDisplay.length() > 0 && mLastOperator.length() > 0) {
                // When the operator is not found, lastIndexOf returns -1 and the check covers the
                // whole display.
                if (mDisplay.substring(mDisplay.lastIndexOf(mLastOperator) + 1, mDisplay.length()).indexOf(".") >= 0) {

                    return;
                }

            } else if (mDisplay.length() > 0 && mDisplay.indexOf(".") >= 0) {
                Log.v("Dot", mDisplay);

                return;
            }
            mFormattedExpression = mFormattedExpression.substring(0, mFormattedExpression.length() - 1);
            mFormattedExpression += ".";
            mDisplay += b.getText().toString().trim();
            updateDisplay(mDisplay);
        }
        else {
            if (mDisplay.length() > 0 && mLastOperator.length() > 0) {
                if (mDisplay.substring(mDisplay.lastIndexOf(mLastOperator) + 1, mDisplay.length()).indexOf(".") >= 0) {

                    return;
                }

            } else if (mDisplay.length() > 0 && mDisplay.indexOf(".") >= 0) {
                Log.v("Dot", mDisplay);
                return;
            }
            mDisplay += b.getText().toString().trim();
            mFormattedExpression += b.getText().toString().trim();
            updateDisplay(mDisplay);
        }

    }

    /**
     * Removes one symbol from the display, along with the expression characters that belong to it,
     * and then refreshes the results.
     */
    public void onClickDel(View v) {
        if (mDisplay.equals("NaN")) {
            clearAllValues("", "0");
        }
        if (mDisplay.length() > 0 && mFormattedExpression.length() > 0) {

            String lastChar = mDisplay.substring(mDisplay.length() - 1, mDisplay.length());
            String formattedExpressionLastChar = mFormattedExpression.substring(mFormattedExpression.length() - 1, mFormattedExpression.length());
            // A trailing √ takes with it the five characters of "sqrt(" from the expression.
            if (lastChar.equals("√")) {
                mDisplay = mDisplay.substring(0, mDisplay.length() - 1);

                mFormattedExpression = mFormattedExpression.substring(0, mFormattedExpression.length() - 5);
                updateDisplay(mDisplay);
                mResult = calculateResults(mFormattedExpression);
                mFormattedResult = formattedResult(mFormattedExpression);
                if (!mFormattedResult.equals("NaN")) {
                    mResultTextView.setText(mFormattedResult);
                }
            } else {
                // Inside a square root the last digit is removed but the ")" is kept: "sqrt(91)"
                // becomes "sqrt(9)".
                if (formattedExpressionLastChar.equals(")")) {

                    mDisplay = mDisplay.substring(0, mDisplay.length() - 1);

                    mFormattedExpression = mFormattedExpression.substring(0, mFormattedExpression.length() - 2);
                    mFormattedExpression += ")";
                    updateDisplay(mDisplay);
                    mResult = calculateResults(mFormattedExpression);
                    mFormattedResult = formattedResult(mFormattedExpression);
                    // An incomplete expression such as "5+" evaluates to NaN; in that case the
                    // result view keeps the last valid number.
                    if (!mFormattedResult.equals("NaN")) {
                        mResultTextView.setText(mFormattedResult);
                    }
                } else {
                    mDisplay = mDisplay.substring(0, mDisplay.length() - 1);

                    mFormattedExpression = mFormattedExpression.substring(0, mFormattedExpression.length() - 1);
                    updateDisplay(mDisplay);
                    mResult = calculateResults(mFormattedExpression);
                    mFormattedResult = formattedResult(mFormattedExpression);
                    // When the display is emptied the result view shows "0", unless the text
                    // written just below replaces it.
                    if (mDisplay.length() == 0) {
                        mResultTextView.setText("0");
                    }
                    if (!mFormattedResult.equals("NaN")) {
                        mResultTextView.setText(mFormattedResult);
                    }
                }

            }
        }

        else {
            // When either string is already empty, everything is reset.
            clearAllValues("", "0");
        }

        // The deleted character may have been the operator, so the last operator is found again
        // from what is left.
        mLastOperator = findLastOperator(mDisplay);
        Log.v("LASTOperator", mLastOperator);


    }

    /**
     * Returns the operator symbol found furthest right in the display text, or "" when there is
     * none.
     */
    private String findLastOperator(String value) {

            if (value.length() != 0 && !value.equals("0") && value.matches(".*[+\\-×÷/^√%].*") && !value.equals("0")) {
                // One slot per searched character; lastIndexOf puts -1 in any slot whose character
                // is absent.
                int[] lastOperatorPosition = new int[7];
                lastOperatorPosition[0] = value.lastIndexOf("+");
                lastOperatorPosition[1] = value.lastIndexOf("-");
                lastOperatorPosition[2] = value.lastIndexOf("÷");
                lastOperatorPosition[3] = value.lastIndexOf("×");
                lastOperatorPosition[4] = value.lastIndexOf("√");
                lastOperatorPosition[5] = value.lastIndexOf("^");
                lastOperatorPosition[6] = value.lastIndexOf("c");

                int lastPosition = lastOperatorPosition[0];

                // Keeps the largest index, e.g. "3+4×2" gives position 3, which is "×".
                for (int loop = 0; loop < lastOperatorPosition.length; loop++) {
                    if (lastPosition < lastOperatorPosition[loop]) {
                        lastPosition = lastOperatorPosition[loop];
                    }
                }

                // A position of 0 is a leading minus sign, not an operator, so "-5" gives "". Text
                // whose only matches are "%" or "/" leaves every slot at -1, so it gives "" as
                // well.
                if (lastPosition > 0) {
                    value = String.valueOf(value.charAt(lastPosition));
                }
                else {
                    value = "";
                }
            }
            else {
                value = "";
            }
            return value;


    }

}

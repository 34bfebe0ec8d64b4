/*
 * Feeds key sequences to EdgeCaculator through its click handlers and reads the display and result
 * views it writes. Each sequence starts from a cleared state, so cases do not share input.
 */
package org.welvitra.recentappswitcher.edgeCaculator;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The calculator's rules: the percent, the square root and the sign, as the keys reach them. */
@RunWith(RobolectricTestRunner.class)
public class EdgeCaculatorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TextView display = new TextView(context);
    private final TextView result = new TextView(context);
    /**
     * The calculator writes the expression to display and the value to result.
     */
    private final EdgeCaculator calculator = new EdgeCaculator(display, result, new HorizontalScrollView(context));

    private String keys(String keys) {
        // Resets the calculator before each sequence so earlier cases leave nothing behind.
        calculator.clearAllValues("", "0");
        // Keys are separated by single spaces; each becomes a Button with that text, and the
        // handler reads the key from it.
        for (String key : keys.split(" ")) {
            Button button = new Button(context);
            button.setText(key);
            switch (key) {
                case "%" -> calculator.onClickPercent(button);
                case "√" -> calculator.onClickSquareRoot(button);
                case "=" -> calculator.onClickEqualsButton(button);
                case "." -> calculator.onClickDot(button);
                case "±" -> calculator.onClickPlusOrMinus(button);
                case "DEL" -> calculator.onClickDel(button);
                case "+", "-", "×", "÷" -> calculator.onClickOperators(button);
                default -> calculator.onClickNumbers(button);
            }
        }
        // Read as expression, then " = ", then value.
        return display.getText() + " = " + result.getText();
    }

    @Test
    public void percentTakesItsShareOfTheLeftSide() {
        // The expected values show the rules: 200 + 10% adds 20 (220); 50 × 10% multiplies by 0.1
        // (5); 200 ÷ 10% divides by 20 (10); 10% alone is 0.1, and √16 % is 4% or 0.04.
        assertEquals("220 = 220", keys("2 0 0 + 1 0 %"));
        assertEquals("5 = 5", keys("5 0 × 1 0 %"));
        assertEquals("0.1 = 0.1", keys("1 0 %"));
        assertEquals("10 = 10", keys("2 0 0 ÷ 1 0 %"));
        assertEquals("0.04 = 0.04", keys("√ 1 6 %"));
    }

    @Test
    public void squareRootTakesTheDigitsAfterIt() {
        assertEquals("2+√16 = 6", keys("2 + √ 1 6"));
        // DEL removes the 6, leaving √1, so 2 + 1 = 3.
        assertEquals("2+√1 = 3", keys("2 + √ 1 6 DEL"));
        assertEquals("√2.25 = 1.5", keys("√ 2 . 2 5"));
        // DEL right after √ removes the root itself.
        assertEquals("2+3 = 5", keys("2 + √ DEL 3"));
        // The result shows twelve decimals here.
        assertEquals("2+√19 = 6.358898943541", keys("2 + √ 1 6 DEL 9"));
        // A dot left dangling before an operator is dropped from the expression.
        assertEquals("√9+1 = 4", keys("√ 9 . + 1"));
    }

    @Test
    public void signAndOperatorsAndDots() {
        assertEquals("-12 = -12", keys("3 × 4 ±"));
        // A second operator replaces the first, so 9 + ÷ 3 becomes 9÷3.
        assertEquals("9÷3 = 3", keys("9 + ÷ 3"));
        assertEquals("1.5 = 1.5", keys("1 . 5 ."));
        // A second dot in the same number is ignored, so . 5 . 5 reads 0.55.
        assertEquals("0.55 = 0.55", keys(". 5 . 5 ="));
        assertEquals("5+3 = 8", keys("5 . + 3"));
        // After = on a division by zero, typing 7 starts a new expression.
        assertEquals("7 = 7", keys("5 ÷ 0 = 7"));
    }
}

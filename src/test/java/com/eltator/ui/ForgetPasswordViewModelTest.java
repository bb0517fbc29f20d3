// Runs the dialog's jobs through the view model, the dialog and the stand-in repository.
package com.eltator.ui;

import static org.junit.Assert.*;

import java.io.PrintStream;
import java.util.concurrent.*;
import org.junit.*;

public class ForgetPasswordViewModelTest {
    /**
     * Static so the stream installed once in captureOutput feeds it for every test.
     */
    private static final BlockingQueue<String> lines = new LinkedBlockingQueue<>();
    private final ForgetPasswordDialog dialog = new ForgetPasswordDialog();
    private final ForgetPasswordViewModel viewModel = new ForgetPasswordViewModel(dialog);

    @BeforeClass
    public static void captureOutput() {
        // Only println(String) is redirected into the queue; other print calls still reach the
        // wrapped stream.
        System.setOut(new PrintStream(System.out) {
            @Override
            public void println(String line) {
                lines.add(line);
            }
        });
        System.setProperty("gamesdk.phone.alice", "13800001111");
    }

    private static String next() throws InterruptedException {
        // Answers may come on other threads, so this waits up to five seconds and gives null if no
        // line came.
        return lines.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void checkAccountShowsAnswersOnlyWhileLive() throws Exception {
        viewModel.checkAccount("alice");
        assertEquals("Phone: 13800001111", next());
        viewModel.checkAccount("nobody");
        assertEquals("Error 1: No such account", next());
        dialog.dismiss();
        viewModel.checkAccount("alice");
        // After dismiss no line may appear within one second, so an answer for a destroyed dialog
        // must be dropped.
        assertNull(lines.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void resetVerifiesTheSentCodeThenSetsThePassword() throws Exception {
        viewModel.sendResetCode("alice");
        // The SMS line is printed before the answer is handed off, so it is the first line queued.
        String code = next().replace("SMS to 13800001111: ", "");
        assertEquals("Code sent", next());
        viewModel.submitVerifyCode("", dialog.session);
        assertEquals("Error 1: Wrong code", next());
        viewModel.submitVerifyCode(code, dialog.session);
        assertEquals("Code verified", next());
        viewModel.resetPassword("secret", dialog.session);
        assertEquals("Password reset", next());
        assertEquals("secret", System.getProperty("gamesdk.password.alice"));
    }
}

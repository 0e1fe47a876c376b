/*
 * Runs an example's main inside a Robolectric test: the class comes from the example property, and
 * the arguments come from example.args split on whitespace.
 */
package com.obdevel.aym.zry.newspapers;

import java.lang.reflect.InvocationTargetException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs main(String[]) of the class named by -Dexample inside a Robolectric sandbox (profile "example"). */
@RunWith(RobolectricTestRunner.class)
public class ExampleRunner {
    @Test
    public void run() throws Throwable {
        String name = System.getProperty("example");
        if (name == null) throw new IllegalArgumentException("say which: -Dexample=StartExample");
        if (!name.contains(".")) name = getClass().getPackage().getName() + "." + name;
        String args = System.getProperty("example.args", "").trim();
        try {
            // An empty example.args gives a zero-length array, not the single empty string that
            // split would give; the cast passes the array as main's one argument.
            Class.forName(name).getMethod("main", String[].class)
                    .invoke(null, (Object) (args.isEmpty() ? new String[0] : args.split("\\s+")));
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}

/*
 * Checks the built resource package against R by running aapt on target/app.ap_ and searching its
 * text dump for each expected resource id line.
 */
package com.obnemex.app;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
  static String run(String command) throws Exception {
    return new String(Runtime.getRuntime().exec(command).getInputStream().readAllBytes());
  }

  @Test
  public void everyFieldNamesItsResourceAtItsId() throws Exception {
    String resources = run("aapt dump resources target/app.ap_");
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // Style field names use underscores where resource names use dots, so Theme_App is looked
        // up as Theme.App; other names are kept as they are.
        String name = field.getName().replace('_', type == R.style.class ? '.' : '_');
        // An id of 0x7f0a0001 in type id named WV gives "0x7f0a0001 com.obnemex.app:id/WV:".
        String line = String.format("0x%08x com.obnemex.app:%s/%s:", field.getInt(null), type.getSimpleName(), name);
        assertTrue(line, resources.contains(line));
      }
    }
  }

  @Test
  public void activityMainHoldsAWebViewAtWV() throws Exception {
    String tree = run("aapt dump xmltree target/app.ap_ res/layout/activity_main.xml");
    // (?s) lets .* cross newlines, so this passes if a WebView element appears and, later in the
    // tree, some line ends with a reference to R.id.WV.
    assertTrue(tree, tree.matches(String.format("(?s).*E: WebView .*=@0x%08x\n.*", R.id.WV)));
  }
}

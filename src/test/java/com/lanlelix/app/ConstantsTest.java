/*
 * Uses reflection to check that the generated build and resource constants agree with each other.
 */
package com.lanlelix.app;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {
  @Test
  public void buildConfigMatchesItsVersionPackageAndBuildType() {
    String[] v = BuildConfig.VERSION_NAME.split("\\.");
    assertEquals(3, v.length);
    // The version code packs major, minor and patch as two decimal digits each below major, so
    // 1.2.3 must give 10203.
    assertEquals(Integer.parseInt(v[0]) * 10000 + Integer.parseInt(v[1]) * 100
        + Integer.parseInt(v[2]), BuildConfig.VERSION_CODE);
    assertEquals(BuildConfig.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
    assertFalse("release".equals(BuildConfig.BUILD_TYPE) && BuildConfig.DEBUG);
  }

  @Test
  public void resourceIdsArePackagedTypedAndUnique() throws Exception {
    Set<Integer> ids = new HashSet<>(), types = new HashSet<>();
    assertTrue(R.class.getDeclaredClasses().length > 0);
    for (Class<?> c : R.class.getDeclaredClasses()) {
      Set<Integer> type = new HashSet<>();
      for (Field f : c.getFields()) {
        int id = f.getInt(null);
        // The top byte must be 0x7f, the app package id, and bits 16 to 23 hold the resource type.
        assertEquals(f.getName(), 0x7f, id >>> 24);
        type.add(id >> 16 & 0xff);
        assertTrue(f.getName(), ids.add(id));
      }
      assertEquals(c.getName(), 1, type.size());
      // Each set holds exactly one type, so addAll returns false when an earlier inner class
      // already used that type.
      assertTrue(c.getName(), types.addAll(type));
    }
  }
}

#!/usr/bin/env python3
"""The Android part of the Maven build: python3 tools/android.py <project dir> <target dir>

1. Unpacks each AAR that Maven copied to target/aar (the old support libraries through Jetifier first):
   its classes.jar and libs/*.jar into target/classes, its res/ beside them for aapt.
2. Runs Debian's aapt over the app's res/ and assets/ and every library's res/: the app's R.java, R.txt and
   the resources apk that Robolectric reads.
3. Writes an R class for each library package, with the final ids of the app's R.txt.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.lorvefen.choppvn"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
JETIFY = ("com.timehop.", "com.bignerdranch.", "com.bartoszlipinski.", "com.inkapplications.", "com.github.orangegangsters.")

project, target = sys.argv[1], sys.argv[2]
aar_dir = os.path.join(target, "aar")
unpacked = os.path.join(target, "aar-unpacked")
classes = os.path.join(target, "classes")
r_src = os.path.join(target, "generated-sources", "r")
manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(project, "src", "main", "res")
app_assets = os.path.join(project, "src", "main", "assets")


def fix_res(res):
    """Rewrites the three kinds of library resource that aapt 1 can't read."""
    forward_ids = set()
    for path in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
        with open(path, encoding="utf-8") as fh:
            text = fh.read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
        if os.path.basename(os.path.dirname(path)).startswith("layout"):
            forward_ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', new))
        if new != text:
            with open(path, "w", encoding="utf-8") as fh:
                fh.write(new)
    if forward_ids:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "zz_forward_ids.xml"), "w") as fh:
            fh.write("<resources>\n%s</resources>\n" % "".join(
                '  <item type="id" name="%s"/>\n' % i for i in sorted(forward_ids)))


def unpack_aars():
    os.makedirs(classes, exist_ok=True)
    marker = os.path.join(classes, ".aar-classes")
    libs = []
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(unpacked, name)
        fresh = not os.path.isdir(out)
        if fresh:
            source = aar
            if name.startswith(JETIFY):
                source = os.path.join(target, "jetified-" + name + ".aar")
                subprocess.check_call(["java", "-cp", os.path.join(target, "jetifier", "*"),
                                       os.path.join(project, "tools", "Jetify.java"), aar, source])
            with zipfile.ZipFile(source) as z:
                z.extractall(out)
            if os.path.isdir(os.path.join(out, "res")):
                fix_res(os.path.join(out, "res"))
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar) and (fresh or not os.path.exists(marker)):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith("/") or entry.upper().startswith("META-INF/") and not entry.startswith("META-INF/services/"):
                            continue
                        z.extract(entry, classes)
        libs.append(out)
    open(marker, "w").close()
    return libs


def run_aapt(libs):
    res_dirs = [d for d in [os.path.join(l, "res") for l in libs] if os.path.isdir(d)]
    os.makedirs(r_src, exist_ok=True)
    symbols = os.path.join(target, "r-txt")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
           "-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(app_assets):
        cmd += ["-A", app_assets]
    cmd += ["-J", r_src, "-F", os.path.join(target, "resources.ap_"), "--output-text-symbols", symbols]
    subprocess.check_call(cmd)
    return os.path.join(symbols, "R.txt")


def read_symbols(path):
    values = {}
    with open(path) as fh:
        for line in fh:
            kind, typ, name, value = line.rstrip("\n").split(" ", 3)
            values[(typ, name)] = (kind, value)
    return values


def write_library_r(libs, app_symbols):
    done = {APP_PACKAGE}
    for lib in libs:
        r_txt = os.path.join(lib, "R.txt")
        lib_manifest = os.path.join(lib, "AndroidManifest.xml")
        if not os.path.exists(r_txt) or not os.path.exists(lib_manifest):
            continue
        with open(lib_manifest, encoding="utf-8") as fh:
            package = re.search(r'package="([^"]+)"', fh.read()).group(1)
        if package in done:
            continue
        done.add(package)
        by_type = {}
        for (typ, name) in read_symbols(r_txt):
            if (typ, name) in app_symbols:
                by_type.setdefault(typ, []).append(name)
        lines = ["package %s;" % package, "", "public final class R {"]
        for typ in sorted(by_type):
            lines.append("  public static final class %s {" % typ)
            for name in sorted(by_type[typ]):
                kind, value = app_symbols[(typ, name)]
                java_type = "int[]" if kind == "int[]" else "int"
                lines.append("    public static final %s %s = %s;" % (java_type, name, value))
            lines.append("  }")
        lines.append("}")
        out = os.path.join(r_src, *package.split("."))
        os.makedirs(out, exist_ok=True)
        with open(os.path.join(out, "R.java"), "w") as fh:
            fh.write("\n".join(lines) + "\n")


def write_test_config():
    out = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "test_config.properties"), "w") as fh:
        fh.write("android_merged_manifest=%s\n" % os.path.abspath(manifest))
        fh.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(target, "resources.ap_")))
        fh.write("android_custom_package=%s\n" % APP_PACKAGE)


def inputs_digest(libs):
    digest = hashlib.sha1()
    for root in [app_res, app_assets, manifest] + libs:
        for path in sorted(glob.glob(os.path.join(root, "**"), recursive=True)) if os.path.isdir(root) else [root]:
            if os.path.isfile(path):
                digest.update(("%s %d %d" % (path, os.path.getsize(path), os.path.getmtime(path))).encode())
    return digest.hexdigest()


libs = unpack_aars()
stamp = os.path.join(target, "aapt.stamp")
digest = inputs_digest(libs)
if not (os.path.exists(stamp) and open(stamp).read() == digest and os.path.isdir(os.path.join(r_src, "com"))):
    shutil.rmtree(r_src, ignore_errors=True)
    app_symbols = read_symbols(run_aapt(libs))
    write_library_r(libs, app_symbols)
    with open(stamp, "w") as fh:
        fh.write(digest)
write_test_config()

#!/usr/bin/env python3
"""Compiles the app's manifest and res/ with the AARs' resources by Debian's aapt into target/resources.ap_
(the package Robolectric loads), then writes an R class for each library package from that library's R.txt
with the final ids. The app's own R classes are the given ones in src/main/java."""
import glob, os, re, shutil, subprocess

T = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
FRAMEWORK_LEVEL = 29


def fix_values(res):
    """aapt v1 rejects four forms that newer AARs use: `<id name>`, `android:lStar` and `format=` on an
    `android:` attr inside declare-styleable, and `<macro>`s (each reference is replaced by its value),
    and ids that a layout uses before any file declares them. Folders for API levels above Debian's framework
    (29) are dropped."""
    for folder in glob.glob(res + '/*-v*'):
        level = re.search(r'-v(\d+)(-|$)', os.path.basename(folder))
        if level and int(level.group(1)) > FRAMEWORK_LEVEL:
            shutil.rmtree(folder)  # needs framework resources that Debian's framework-res lacks
    macros = {}
    for path in glob.glob(res + '/values*/*.xml'):
        text = open(path, encoding='utf-8').read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[m.group(1)] = m.group(2)
    for path in glob.glob(res + '/*/*.xml'):
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr name="android:lStar"\s*/>', '', new)
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
        new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
        new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', new)
        new = re.sub(r'(<dimen name="[^"]+">)(\d+)%(</dimen>)', r'\1\2dp\3', new)  # no fractions in aapt v1
        if '/layout' in path:
            new = new.replace('="@id/', '="@+id/')  # aapt v1 wants ids declared before use
        for _ in range(3):
            new = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros[m.group(1)], new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def library_packages():
    libs = []
    for work in sorted(glob.glob(T + '/aar-res/*/')):
        manifest = os.path.join(work, 'AndroidManifest.xml')
        rtxt = os.path.join(work, 'R.txt')
        if not os.path.exists(manifest) or not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        if m:
            libs.append((m.group(1), rtxt, os.path.join(work, 'res')))
    return libs


def main():
    libs = library_packages()
    res_dirs = ['src/main/res']
    for _, _, res in libs:
        if os.path.isdir(res):
            stamp = res + '.fixed'
            if not os.path.exists(stamp):
                fix_values(res)
                open(stamp, 'w').close()
            res_dirs.append(res)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-F', T + '/resources.ap_',
           '-J', T + '/aapt-r', '--output-text-symbols', T + '/aapt-r']
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    for res in res_dirs:
        cmd += ['-S', res]
    subprocess.run(cmd, check=True)
    final = {}
    for line in open(T + '/aapt-r/R.txt', encoding='utf-8'):
        kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
        final[(rtype, name)] = value
    out_root = T + '/generated-sources/r'
    done = set()
    for package, rtxt, _ in libs:
        if package in done or package == 'com.dalvavel.concepts':
            continue
        done.add(package)
        types = {}
        for line in open(rtxt, encoding='utf-8'):
            parts = line.rstrip('\n').split(' ', 3)
            if len(parts) < 4:
                continue
            kind, rtype, name, value = parts
            value = final.get((rtype, name), value)
            if kind == 'int[]':
                decl = 'public static final int[] %s = %s;' % (name, value)
            else:
                decl = 'public static final int %s = %s;' % (name, value)
            types.setdefault(rtype, []).append(decl)
        folder = os.path.join(out_root, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as f:
            f.write('package %s;\n\npublic final class R {\n' % package)
            for rtype, decls in types.items():
                f.write('  public static final class %s {\n' % rtype)
                for d in decls:
                    f.write('    %s\n' % d)
                f.write('  }\n')
            f.write('}\n')


if __name__ == '__main__':
    main()

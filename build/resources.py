#!/usr/bin/env python3
"""Compiles the app's manifest and res/ with the AARs' resources by Debian's aapt2 into target/resources.ap_
(the package Robolectric loads), then writes an R class for each library package from that library's R.txt
with the final ids. The app's own R classes are the given ones in src/main/java."""
import glob, os, re, shutil, subprocess

T = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
FRAMEWORK_LEVEL = 29


def fix_values(res):
    """aapt2 rejects three forms that newer AARs use: `android:lStar` inside declare-styleable, `<macro>`s (each
    reference is replaced by its value), and ids that a layout uses when no file declares them. Folders for API
    levels above Debian's framework (29) are dropped."""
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
        new = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
        new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', new)
        if '/layout' in path:
            new = new.replace('="@id/', '="@+id/')  # aapt2 wants each id declared somewhere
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


def given_ids():
    """The anim, animator and attr ids of the given R classes: public.xml pins the other types, and aapt2 takes
    these as stable ids (so anim keeps 0x7f01 and attr 0x7f04, and the given styleable arrays list the attrs)."""
    ids = {}
    for path in glob.glob('src/main/java/**/R.java', recursive=True):
        rtype = None
        for line in open(path, encoding='utf-8'):
            m = re.search(r'class (\w+) \{', line)
            if m:
                rtype = m.group(1)
            m = re.search(r'public static int (\w+) = (\d+);', line)
            if m and rtype in ('anim', 'animator', 'attr'):
                ids[(rtype, m.group(1))] = int(m.group(2))
    return ids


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
    os.makedirs(T + '/aapt2', exist_ok=True)
    flats = []
    for i, res in enumerate(res_dirs):
        flats.append('%s/aapt2/%d.zip' % (T, i))
        subprocess.run(['aapt2', 'compile', '--dir', res, '-o', flats[-1]], check=True)
    with open(T + '/aapt2/stable-ids.txt', 'w', encoding='utf-8') as f:
        for (rtype, name), value in sorted(given_ids().items()):
            f.write('com.dalvavel.concepts:%s/%s = 0x%08x\n' % (rtype, name, value))
    cmd = ['aapt2', 'link', '--auto-add-overlay', '--no-version-vectors', '--manifest', 'src/main/AndroidManifest.xml',
           '-I', FRAMEWORK, '-o', T + '/resources.ap_', '--stable-ids', T + '/aapt2/stable-ids.txt',
           '--java', T + '/aapt-r', '--output-text-symbols', T + '/aapt-r/R.txt']
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    for flat in reversed(flats):  # the last overlay wins: the app's res, then each library before those after it
        cmd += ['-R', flat]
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

#!/usr/bin/env python3
# Stands in for the native "Core" library: writes the stand-in's Robolectric shadows.
"""Writes one shadow per project class that declares native methods of the "Core" library, from the
compiled classes (javap), into target/generated-test-sources/standin, and registers them with
Robolectric in target/test-classes/com/robolectric.properties (`shadows=`). Each native method answers through CoreShadow.answer (state
kept for real) unless the class's hand-written answers (stubs/host/.../standin/<Name>Answers.java) say
otherwise. The build runs it after the main classes compile (pom.xml, exec "standin")."""
import os, re, subprocess, sys

CLASSES = 'target/classes'
OUT = 'target/generated-test-sources/standin/com/dalvavel/concepts/standin/core'
PROPERTIES = 'target/test-classes/com/robolectric.properties'
HAND = 'stubs/host/com/dalvavel/concepts/standin'
SKIP_PACKAGES = ('com/google/mlkit/',)
PRIM = {'void', 'boolean', 'int', 'long', 'float', 'double', 'short', 'byte', 'char'}
UNBOX = {'int': 'i', 'long': 'l', 'float': 'f', 'double': 'd', 'boolean': 'z', 'short': 's', 'byte': 'b', 'char': 'c'}


def strip_generics(t):
    while '<' in t:
        t = re.sub(r'<[^<>]*>', '', t)
    return t


def split_params(s):
    out, depth, cur = [], 0, ''
    for ch in s:
        if ch == '<': depth += 1
        if ch == '>': depth -= 1
        if ch == ',' and depth == 0:
            out.append(cur.strip()); cur = ''
        else:
            cur += ch
    if cur.strip(): out.append(cur.strip())
    return out


def jtype(t, tvars):
    t = strip_generics(t).strip()
    dims = t.count('[]')
    b = t.replace('[]', '').replace('...', '[]').strip()
    if b in tvars or ('.' not in b and b not in PRIM):
        b = 'java.lang.Object'
    return b.replace('$', '.') + '[]' * dims


def natives(cls_file):
    out = subprocess.run(['javap', '-p', cls_file], capture_output=True, text=True).stdout
    head = out.splitlines()[1] if len(out.splitlines()) > 1 else ''
    m = re.search(r'(class|interface)\s+([\w.$]+)(<.*?>)?\s', head + ' ')
    name = m.group(2)
    tvars = set()
    if m.group(3):
        tvars = {p.split()[0] for p in split_params(m.group(3)[1:-1])}
    meths = []
    for line in out.splitlines():
        if ' native ' not in line:
            continue
        mm = re.match(r'\s*(.*?)\bnative\s+(?:<(.*?)>\s+)?(.+?)\s+(\w+)\((.*)\);', line)
        if not mm:
            print('?? ' + line, file=sys.stderr); continue
        mods, mtv, ret, mname, params = mm.groups()
        tv = set(tvars)
        if mtv:
            tv |= {p.split()[0] for p in split_params(mtv)}
        meths.append(('static' in mods.split(), jtype(ret, tv), mname, [jtype(p, tv) for p in split_params(params)]))
    return name, meths


def main():
    os.makedirs(OUT, exist_ok=True)
    for f in os.listdir(OUT):
        if f.endswith('.java'): os.remove(os.path.join(OUT, f))
    files = subprocess.run(['grep', '-rl', '--include=*.class', '-a', 'Native', CLASSES + '/com/dalvavel/concepts'], capture_output=True, text=True).stdout.split()
    shadows = []
    for cf in sorted(files):
        rel = os.path.relpath(cf, CLASSES)
        if not rel.startswith('com/dalvavel/concepts/') or rel.startswith(SKIP_PACKAGES): continue
        out = subprocess.run(['javap', '-p', cf], capture_output=True, text=True).stdout
        if ' native ' not in out: continue
        name, meths = natives(cf)
        if not meths: continue
        simple = name.split('.')[-1].replace('$', '_')
        shadow = 'Shadow' + simple
        answers = simple + 'Answers'
        base = 'com.dalvavel.concepts.standin.' + answers if os.path.exists(os.path.join(HAND, answers + '.java')) else 'com.dalvavel.concepts.standin.CoreShadow'
        lines = ['/*', ' * Stands in for the native "Core" library (the app\'s engine and renderer, not rebuilt here):',
                 ' * the native methods of %s, answered by the stand-in. Written by stubs/host/generate.py.' % name, ' */',
                 'package com.dalvavel.concepts.standin.core;', '',
                 'import org.robolectric.annotation.Implementation;', 'import org.robolectric.annotation.Implements;',
                 'import org.robolectric.annotation.RealObject;', '',
                 '@Implements(className = "%s", isInAndroidSdk = false)' % name,
                 '@SuppressWarnings({"unchecked", "rawtypes"})',
                 'public class %s extends %s {' % (shadow, base)]
        anystatic = any(m[0] for m in meths)
        lines.append('  @RealObject protected Object realObject;')
        if anystatic:
            lines.append('  private static final %s STATIC = new %s();' % (shadow, shadow))
        lines.append('  @Override protected Object self() { return realObject; }')
        for static, ret, mname, params in meths:
            args = ', '.join('%s p%d' % (p, i) for i, p in enumerate(params))
            argn = ''.join(', p%d' % i for i in range(len(params)))
            target = 'STATIC' if static else 'this'
            call = '%s.answer("%s", %s.class%s)' % (target, mname, ret.replace('[]', '[]') if True else ret, argn)
            lines.append('')
            lines.append('  @Implementation')
            lines.append('  protected %s%s %s(%s) {' % ('static ' if static else '', ret, mname, args))
            if ret == 'void':
                lines.append('    %s;' % call)
            elif ret in UNBOX:
                lines.append('    return %s(%s);' % (UNBOX[ret], call))
            else:
                lines.append('    return (%s) %s;' % (ret, call))
            lines.append('  }')
        lines.append('}')
        open(os.path.join(OUT, shadow + '.java'), 'w').write('\n'.join(lines) + '\n')
        shadows.append('com.dalvavel.concepts.standin.core.' + shadow)
    shadows.append('com.dalvavel.concepts.standin.ShadowNativeKt')
    shadows.append('com.dalvavel.concepts.standin.ShadowDeviceStorage')
    shadows.append('com.dalvavel.concepts.standin.ShadowProcessStart')
    shadows.append('com.dalvavel.concepts.standin.ShadowCredentialManager')
    shadows.append('com.dalvavel.concepts.standin.ShadowIdentity')
    shadows.append('com.dalvavel.concepts.standin.ShadowGoogleAuthUtil')
    shadows.append('com.dalvavel.concepts.standin.ShadowAssetList')
    # ML Kit's native segmentation library "digitalinksegmentation" (InkSegmentationStandIn)
    shadows.append('com.dalvavel.concepts.standin.ShadowSegmentationManagerJni')
    shadows.append('com.dalvavel.concepts.standin.ShadowStrokeJni')
    shadows.append('com.dalvavel.concepts.standin.ShadowSegmentationJni')
    shadows.append('com.dalvavel.concepts.standin.ShadowGroupJni')
    shadows.append('com.dalvavel.concepts.standin.ShadowRecognitionResultJni')
    shadows.append('com.dalvavel.concepts.standin.ShadowRecognitionResultJni$ShadowRecognitionCandidateJni')
    shadows.append('com.dalvavel.concepts.standin.ShadowAgeSignalsManagerFactory')
    shadows.append('com.dalvavel.concepts.standin.ShadowBillingClient')
    os.makedirs(os.path.dirname(PROPERTIES), exist_ok=True)
    open(PROPERTIES, 'w').write('shadows=' + ','.join(shadows) + '\n')


if __name__ == '__main__':
    main()

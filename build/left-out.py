#!/usr/bin/env python3
"""Refreshes build/left-out.txt: compiles (mvn compile) and adds each source file that fails, with its first
error as the reason, until the rest compiles. `--from-scratch` first empties the list of compile failures, to bring
back every file that compiles now; files left out by decision (a repeat of a class that is built, an older version
that nothing reaches, one that nothing names and that needs more than small mends) stay. Run from the project's root."""
import re, subprocess, sys

LIST = 'build/left-out.txt'
HEADER = '# Source files (under src/main/java) left out of the build: path<TAB>reason. This list only ever shrinks.\n'
ROOT = 'target/included-sources/'
KOTLIN = re.compile(r'^\[ERROR\] file://\S*?' + re.escape(ROOT) + r'(\S+?\.kt):\d+:\d+ (.*)$')
DECIDED = re.compile(r'^(repeat|the same class|older|another|injectors? of|factory of|binding of the older|Hilt base of|host of|part of|shows|compiled lambda|lambda|decompiled|legacy|binding of a layout|unused|nothing names it)')
JAVA = re.compile(r'^\[ERROR\] \S*?' + re.escape(ROOT) + r'(\S+?\.java):\[\d+,\d+\] (.*)$')


def read():
    out = {}
    for line in open(LIST, encoding='utf-8'):
        if line.startswith('#') or not line.strip():
            continue
        path, _, reason = line.rstrip('\n').partition('\t')
        out[path] = reason
    return out


def write(entries):
    with open(LIST, 'w', encoding='utf-8') as f:
        f.write(HEADER)
        for path in sorted(entries):
            f.write('%s\t%s\n' % (path, entries[path]))


def main():
    entries = read()
    if '--from-scratch' in sys.argv:
        entries = {p: r for p, r in entries.items() if DECIDED.match(r)}
    write(entries)
    for round_ in range(1, 200):
        run = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True)
        log = run.stdout + run.stderr
        open('target/left-out-round.log', 'w').write(log)
        if run.returncode == 0:
            print('round %d: compiles, %d files left out' % (round_, len(entries)))
            return
        found = {}
        lines = log.splitlines()
        for i, line in enumerate(lines):
            m = KOTLIN.match(line) or JAVA.match(line)
            if m and m.group(1) not in entries and m.group(1) not in found:
                reason = m.group(2)
                if 'cannot find symbol' in reason and i + 1 < len(lines) and 'symbol:' in lines[i + 1]:
                    reason += ': ' + lines[i + 1].split('symbol:', 1)[1].strip()
                found[m.group(1)] = reason.replace('\t', ' ')[:200]
        if not found:
            print('round %d: the build fails with no file to leave out; see target/left-out-round.log' % round_)
            sys.exit(1)
        entries.update(found)
        write(entries)
        print('round %d: %d more left out, %d in all' % (round_, len(found), len(entries)), flush=True)


if __name__ == '__main__':
    main()

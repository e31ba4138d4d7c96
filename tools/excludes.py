#!/usr/bin/env python3
"""Writes the compiler <excludes> of pom.xml from tools/excluded.txt (one source path a line,
relative to src/main/java; '#' lines are comments). The README names the same files and why."""
import os, re
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
names = [l.strip() for l in open(os.path.join(root, 'tools/excluded.txt'))
         if l.strip() and not l.lstrip().startswith('#')]
block = '<excludes>\n' + ''.join(f'            <exclude>{n}</exclude>\n' for n in names) + '          </excludes>'
pom = open(os.path.join(root, 'pom.xml')).read()
pom = re.sub(r'<excludes>.*?</excludes>', lambda m: block, pom, count=1, flags=re.S)
open(os.path.join(root, 'pom.xml'), 'w').write(pom)
print(len(names), 'excluded')
